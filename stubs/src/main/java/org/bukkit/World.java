/*
 * Stand-in for Bukkit 1.8.8's World: the members the plugin calls.
 */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * This stub declares only some of Bukkit's World members.
 */
public interface World {

	String getName();

	void setTime(long time);

	void setStorm(boolean hasStorm);

	void setThundering(boolean thundering);

	Location getSpawnLocation();

	boolean setSpawnLocation(int x, int y, int z);

	int getHighestBlockYAt(int x, int z);

	Block getBlockAt(int x, int y, int z);

	Item dropItem(Location location, ItemStack item);
}
