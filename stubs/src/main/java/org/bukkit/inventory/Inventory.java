/*
 * Stand-in for Bukkit 1.8.8's Inventory: numbered slots, a title (getName) and a holder.
 */
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	String getName();

	InventoryHolder getHolder();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	void clear();
}
