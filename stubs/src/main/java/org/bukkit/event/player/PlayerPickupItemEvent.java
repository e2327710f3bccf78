/*
 * Stand-in for Bukkit 1.8.8's PlayerPickupItemEvent.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {

	private final Item item;

	/**
	 * Takes no remaining count, unlike Bukkit's constructor.
	 */
	public PlayerPickupItemEvent(Player player, Item item) {
		super(player);
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
