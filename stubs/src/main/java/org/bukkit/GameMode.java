/*
 * Stand-in for Bukkit 1.8.8's GameMode.
 */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
