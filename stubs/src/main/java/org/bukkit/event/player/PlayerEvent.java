/*
 * Stand-in for Bukkit 1.8.8's PlayerEvent.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class PlayerEvent extends Event {

	/**
	 * One list shared by all player events; Bukkit keeps one per concrete event.
	 */
	private static final HandlerList handlers = new HandlerList();
	protected final Player player;

	public PlayerEvent(Player who) {
		player = who;
	}

	public final Player getPlayer() {
		return player;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
