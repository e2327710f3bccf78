/*
 * While RemoveNickOnLeave is on, a nicked player who leaves gets the nick reset to the own name.
 */
package de.velberex.listeners;

import de.velberex.commands.NickCMD;
import de.velberex.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class RemoveNickOnLeave implements Listener {

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (Main.nickRemoveLeave && NickCMD.nicked.contains(p)) {
			NickCMD.nicked.remove(p);
			p.setCustomName(p.getName());
			p.setDisplayName(p.getName());
			p.setPlayerListName(p.getName());
		}
	}
}
