/*
 * Stand-in for Bukkit 1.8.8's PlayerRespawnEvent.
 */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {

	private Location respawnLocation;

	public PlayerRespawnEvent(Player respawnPlayer, Location respawnLocation) {
		super(respawnPlayer);
		this.respawnLocation = respawnLocation;
	}

	public Location getRespawnLocation() {
		return respawnLocation;
	}

	/**
	 * Takes null, unlike Bukkit, which rejects it.
	 */
	public void setRespawnLocation(Location respawnLocation) {
		this.respawnLocation = respawnLocation;
	}
}
