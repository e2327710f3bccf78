/*
 * Controls logins when the server is at capacity. Ordinary players are refused with KICK_FULL.
 * Players with basics.joinplus or op get a slot by kicking one random online player who lacks
 * basics.joinplus.stay. If every online player has that permission, they are refused instead.
 */
package de.velberex.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinFullServer implements Listener
{
	/**
	 * This static list is cleared and rebuilt on each full-server login and holds kick candidates
	 * only.
	 */
	public static List<Player> players = new ArrayList<>();
	public static Random rdn = new Random();
	public static Player newPlayer = null;
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();

		int max = Bukkit.getMaxPlayers();
		int current = Bukkit.getOnlinePlayers().size();
		if (!p.hasPermission("basics.joinplus") && !p.isOp())
		{
			// For example, 20 online with a maximum of 20 counts as full.
			if (current >= max)
			{
				e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§cCan't connect to the Server!\n\n§eReason: §cThe server you tried to join is full!");
			}
		}
		else if (current >= max)
		{
			// Privileged player on a full server: try to make room by kicking a random online player
			players.clear();
			for (Player ps : Bukkit.getOnlinePlayers())
			{
				if (!ps.hasPermission("basics.joinplus.stay"))
				{
					players.add(ps);
				}
			}
			if (!players.isEmpty())
			{
				newPlayer = players.get(rdn.nextInt(players.size()));
				newPlayer.kickPlayer("§cYou were kicked from the Server!\n\n§eReason: §cA higher ranked player joined the server!");
				// allow() replaces the full-server result the login would otherwise carry.
				e.allow();
				return;
			}
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER,
					"§cCan't connect to the Server!\n\n§eReason: §cNo player found to kick for you!");
		}
	}
}
