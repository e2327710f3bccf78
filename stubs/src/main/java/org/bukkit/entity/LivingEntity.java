/*
 * Stand-in for Bukkit 1.8.8's LivingEntity (with the health members it inherits).
 */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * This stub declares launchProjectile directly, where Bukkit inherits it from ProjectileSource.
 */
public interface LivingEntity extends Entity {

	double getHealth();

	void setHealth(double health);

	Player getKiller();

	boolean addPotionEffect(PotionEffect effect, boolean force);

	Collection<PotionEffect> getActivePotionEffects();

	void removePotionEffect(PotionEffectType type);

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity);
}
