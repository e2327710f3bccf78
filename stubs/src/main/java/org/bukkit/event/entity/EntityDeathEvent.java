/*
 * Stand-in for Bukkit 1.8.8's EntityDeathEvent.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent extends EntityEvent {

	/**
	 * Bukkit's constructor also takes the drops; this stub keeps only the entity.
	 */
	public EntityDeathEvent(LivingEntity entity) {
		super(entity);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
