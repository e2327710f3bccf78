/*
 * Part of the stand-in server: a living entity (a mob, or the body of a player) with health, the
 * player who killed it, potion effects and the projectiles it launches.
 */
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class StandInLiving extends StandInEntity implements LivingEntity {

	protected double health = 20;
	protected Player killer;
	protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public StandInLiving(StandInServer server, String type, UUID uuid, Location location) {
		super(server, type, uuid, location);
	}

	public String describe() {
		return "a " + type;
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// The upper bound is fixed at 20; Bukkit checks against the entity's max health.
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		}
		this.health = health;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		// Force is ignored and the effect always replaces; Bukkit refuses an effect already
		// present unless forced.
		effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	@Override
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
		// Always an arrow, whatever class is asked for; Bukkit spawns the requested class.
		StandInEntity.StandInArrow arrow = new StandInEntity.StandInArrow(server, getLocation());
		arrow.setVelocity(velocity);
		((StandInWorld) getWorld()).getEntities().add(arrow);
		server.print("[" + getWorld().getName() + "] " + describe() + " launched an arrow " + velocity);
		return projectile.cast(arrow);
	}
}
