/*
 * Stand-in for Bukkit 1.8.8's PlayerDropItemEvent.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {

	/**
	 * Unlike Bukkit, no dropped Item is kept (no getItemDrop).
	 */
	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
