/*
 * Stand-in for Bukkit 1.8.8's PlayerDeathEvent.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {

	public PlayerDeathEvent(Player player) {
		super(player);
	}

	@Override
	public Player getEntity() {
		return (Player) entity;
	}
}
