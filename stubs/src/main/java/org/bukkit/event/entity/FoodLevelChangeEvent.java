/*
 * Stand-in for Bukkit 1.8.8's FoodLevelChangeEvent.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {

	/**
	 * Final here; Bukkit's setFoodLevel is absent.
	 */
	private final int level;

	public FoodLevelChangeEvent(HumanEntity what, int level) {
		super(what);
		this.level = level;
	}

	@Override
	public HumanEntity getEntity() {
		return (HumanEntity) entity;
	}

	public int getFoodLevel() {
		return level;
	}
}
