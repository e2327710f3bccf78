/*
 * Stand-in for Bukkit 1.8.8's InventoryAction: what a click does.
 */
package org.bukkit.event.inventory;

public enum InventoryAction {
	SWAP_WITH_CURSOR
}
