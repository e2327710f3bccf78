/*
 * Stand-in for Bukkit 1.8.8's ItemFlag.
 */
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
