/*
 * Blocks banned players at login: when BanManager reports the joining UUID as banned, the login is
 * refused with a screen giving reason, remaining time and, for timed bans, the end time.
 */
package de.velberex.sqlite;

import java.sql.Time;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener {

	/*
	* Checks login and kicks banned players
	*/

	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if (BanManager.isBanned(p.getUniqueId().toString())) {

			long current  = System.currentTimeMillis();
			long end      = BanManager.getEnd(p.getUniqueId().toString());
			Time restZeit = new Time(end);

			// A timed ban blocks only while its end still lies ahead of the current millis; a past
			// end lets the player in even though the ban is still recorded.
			if ((current < end) | end == -1) {
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cYou were banned!" + "\n" + "\n" + "§3Reason: §e" + BanManager.getReason(p.getUniqueId().toString()) + "\n" +
						"\n" + "§3Remaining Time: §e" + BanManager.getRemainingTime(p.getUniqueId().toString()) + "\n" +
						"\n" + "§3End:§e " + restZeit.toLocaleString());
			}
			// For a permanent ban this replaces the message set above with one that leaves out the
			// End line.
			if (end == -1) {
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§cYou were banned!" + "\n" + "\n" + "§3Reason: §e" + BanManager.getReason(p.getUniqueId().toString()) + "\n" +
						"\n" + "§3Remaining Time: §e" + BanManager.getRemainingTime(p.getUniqueId().toString()));
			}
		}
	}

}
