/*
 * Stand-in for Bukkit 1.8.8's Item: an item stack lying in the world.
 */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {

	ItemStack getItemStack();
}
