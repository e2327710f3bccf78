/*
 * Fired when a player kills a mob; carries the killed entity, whose getKiller() is the player.
 */
package de.velberex.events;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerKillMobEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final LivingEntity entity;

	public PlayerKillMobEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
