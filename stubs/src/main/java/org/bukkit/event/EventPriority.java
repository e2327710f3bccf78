/*
 * Stand-in for Bukkit 1.8.8's EventPriority: handlers run from LOWEST to MONITOR.
 */
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
