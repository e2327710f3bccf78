/*
 * Stand-in for Bukkit 1.8.8's Recipe.
 */
package org.bukkit.inventory;

public interface Recipe {

	ItemStack getResult();
}
