/*
 * Stand-in for Bukkit 1.8.8's InventoryView: what a player has open.
 */
package org.bukkit.inventory;

public class InventoryView {

	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}
}
