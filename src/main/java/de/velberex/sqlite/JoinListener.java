/*
 * Lifts the ban of a joining player whose timed ban has ended, so /check and /ban no longer
 * count it.
 */
package de.velberex.sqlite;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		String uuid = e.getPlayer().getUniqueId().toString();
		if (BanManager.isBanned(uuid) && BanManager.getEnd(uuid) != -1 && BanManager.getEnd(uuid) <= System.currentTimeMillis()) {
			BanManager.unban(uuid);
		}
	}

}
