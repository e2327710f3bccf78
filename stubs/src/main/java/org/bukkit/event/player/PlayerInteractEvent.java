/*
 * Stand-in for Bukkit 1.8.8's PlayerInteractEvent: a click in the air or at a block, or a step on one.
 */
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	private final Action action;
	private final ItemStack item;
	private final Block clicked;

	public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clicked) {
		super(who);
		this.action = action;
		this.item = item;
		this.clicked = clicked;
	}

	public Action getAction() {
		return action;
	}

	public ItemStack getItem() {
		return item;
	}

	public Material getMaterial() {
		return item == null ? Material.AIR : item.getType();
	}

	public Block getClickedBlock() {
		return clicked;
	}
}
