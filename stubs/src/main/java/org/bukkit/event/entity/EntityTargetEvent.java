/*
 * Stand-in for Bukkit 1.8.8's EntityTargetEvent: a mob picks a target.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityTargetEvent extends EntityEvent implements Cancellable {

	private final Entity target;

	public EntityTargetEvent(Entity entity, Entity target) {
		super(entity);
		this.target = target;
	}

	public Entity getTarget() {
		return target;
	}
}
