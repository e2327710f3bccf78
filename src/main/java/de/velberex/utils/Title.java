/*
 * Shows a title and subtitle to a player. The Bukkit 1.8.8 Player API takes no timings, so the
 * client's default fade-in, stay and fade-out are used and the timing arguments are ignored.
 */
package de.velberex.utils;

import org.bukkit.entity.Player;

public class Title {

	public void send(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		player.sendTitle(title, subtitle);
	}
}
