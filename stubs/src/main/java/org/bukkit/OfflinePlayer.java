/*
 * Stand-in for Bukkit 1.8.8's OfflinePlayer: a player known by name and UUID, online or not.
 */
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	Player getPlayer();

	boolean isOp();
}
