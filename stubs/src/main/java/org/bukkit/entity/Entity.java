/*
 * Stand-in for Bukkit 1.8.8's Entity. getLocation() returns a copy.
 */
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * This stub declares only some of Bukkit's Entity members.
 */
public interface Entity {

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	boolean teleport(Entity destination);

	void setVelocity(Vector velocity);

	List<Entity> getNearbyEntities(double x, double y, double z);

	String getCustomName();

	void setCustomName(String name);

	UUID getUniqueId();
}
