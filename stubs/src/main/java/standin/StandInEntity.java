/*
 * Part of the stand-in server: an entity in a world, with a location (handed out as a copy), a
 * velocity and a custom name. Arrow and Dropped are the arrows and item stacks lying about.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class StandInEntity implements Entity {

	protected final StandInServer server;
	protected final String type;
	protected final UUID uuid;
	protected Location location;
	protected Vector velocity = new Vector();
	protected String customName;

	public StandInEntity(StandInServer server, String type, UUID uuid, Location location) {
		this.server = server;
		this.type = type;
		this.uuid = uuid;
		this.location = location.clone();
	}

	public String getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	@Override
	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public Vector getVelocity() {
		// Hands out the stored vector itself, so changing it changes the velocity, whereas Bukkit
		// returns a new vector on each call.
		return velocity;
	}

	/** Every other entity of the world, players included, within the given distances on each axis. */
	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		List<Entity> all = new ArrayList<Entity>(server.getOnlinePlayers());
		all.addAll(((StandInWorld) getWorld()).getEntities());
		for (Entity e : all) {
			Location l = e.getLocation();
			// Compares positions only; Bukkit grows the entity's bounding box by the distances, so
			// it also counts entities whose boxes touch that area.
			if (e != this && l.getWorld() == getWorld() && Math.abs(l.getX() - location.getX()) <= x
					&& Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	@Override
	public String getCustomName() {
		return customName;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	public static class StandInArrow extends StandInEntity implements Arrow {

		public StandInArrow(StandInServer server, Location location) {
			super(server, "ARROW", UUID.randomUUID(), location);
		}
	}

	public static class Dropped extends StandInEntity implements Item {

		private final ItemStack stack;

		public Dropped(StandInServer server, Location location, ItemStack stack) {
			super(server, "ITEM", UUID.randomUUID(), location);
			this.stack = stack;
		}

		@Override
		public ItemStack getItemStack() {
			return stack;
		}
	}
}
