/*
 * Stand-in for Bukkit 1.8.8's Action of a PlayerInteractEvent.
 */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL
}
