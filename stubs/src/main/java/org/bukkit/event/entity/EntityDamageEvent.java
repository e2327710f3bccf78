/*
 * Stand-in for Bukkit 1.8.8's EntityDamageEvent.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {

	/**
	 * Final here; Bukkit's setDamage is absent.
	 */
	private final double damage;

	public EntityDamageEvent(Entity damagee, double damage) {
		super(damagee);
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}
}
