/*
 * Stand-in for Bukkit 1.8.8's EntityEvent.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class EntityEvent extends Event {

	/**
	 * One list shared by all entity events; Bukkit keeps one per concrete event.
	 */
	private static final HandlerList handlers = new HandlerList();
	protected final Entity entity;

	public EntityEvent(Entity what) {
		entity = what;
	}

	public Entity getEntity() {
		return entity;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
