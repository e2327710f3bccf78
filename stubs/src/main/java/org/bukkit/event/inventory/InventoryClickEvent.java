/*
 * Stand-in for Bukkit 1.8.8's InventoryClickEvent: a click on a slot of the open inventory.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {

	private final int rawSlot;

	public InventoryClickEvent(HumanEntity who, Inventory inventory, int rawSlot) {
		super(who, inventory);
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public int getSlot() {
		return rawSlot;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(rawSlot);
	}

	public InventoryAction getAction() {
		return InventoryAction.SWAP_WITH_CURSOR;
	}

	/** The console's click is a plain left click. */
	public boolean isRightClick() {
		return false;
	}
}
