/*
 * Intercepts typed commands before they run. Players who lack basics.cmds.see and are not op get a
 * fake one-plugin list instead of the real plugin list. Players with a reload permission or op get
 * a broadcast warning, then a reload after a delay, and afterwards the Basics plugin is enabled
 * again.
 */
package de.velberex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandBlocker implements Listener
{
	@EventHandler(priority = EventPriority.HIGH)
	public void onCommand(PlayerCommandPreprocessEvent e)
	{
		if (e.getPlayer() != null)
		{
			Player p = e.getPlayer();
			String msg = e.getMessage();

			// The match is against the whole message, so a command with arguments or extra text
			// passes through unchanged.
			if ((!p.hasPermission("basics.cmds.see") && !p.isOp()) && (msg.equalsIgnoreCase("/pl") || msg.equalsIgnoreCase("/plugins") || msg.equalsIgnoreCase("/bukkit:pl") || msg.equalsIgnoreCase("/bukkit:plugins")))
			{
				e.setCancelled(true);
				p.sendMessage("Plugins (1): §aAnti-" + p.getName() + "-Plugin");
			}
			
			if((msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/reload") || msg.equalsIgnoreCase("/bukkit:rl") || msg.equalsIgnoreCase("/bukkit:reload")) && (p.hasPermission("basics.rl") || p.hasPermission("basics.reload") || p.isOp()))
			{
				e.setCancelled(true);
				Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server reloads in five seconds! Please stand still.");
				// At the standard 20 ticks per second, 100 ticks is five seconds, which matches
				// the broadcast.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("Basics"), new Runnable() {
					
					@Override
					public void run()
					{
						Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server is reloading!");
						Bukkit.reload();
						Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server has finished reloading!"); 
						// Basics is looked up again by name after the reload and then enabled.
						Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin("Basics"));
					}
				}, 100L);
			}
		}
	}
}
