/*
 * Replaces the join and quit broadcasts with templates from plugins/Basics/config.yml. It
 * substitutes %p% with the player's name and translates & colour codes. This happens unless
 * messages.Join_Quit is false. The config is reloaded on every event, so edits take effect without
 * a restart. Players with basics.all, basics.* or op also get a credits message on join.
 */
package de.velberex.listeners;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Join_Quit implements Listener
{
	File ordner = new File("plugins//Basics");
	File config = new File("plugins//Basics", "config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);

	@EventHandler(priority = EventPriority.HIGH)
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();

		try
		{
			cfg.load(config);
		}
		catch (IOException | InvalidConfigurationException e1)
		{
			e1.printStackTrace();
		}

		// The flag defaults to true when the key is missing, so messages are replaced unless they
		// are explicitly turned off.
		if(cfg.getBoolean("messages.Join_Quit", true))
		{
			// For example, "&e%p% joined" for a player named Steve becomes "§eSteve joined".
			String message = cfg.getString("messages.join").replace("%p%", p.getName());
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', message));
		}

		// Only players with basics.all, basics.* or op see the credits line.
		if(p.hasPermission("basics.all") || p.hasPermission("basics.*") || p.isOp())
		{
			p.sendMessage(Main.prefix + "§7This Plugin was made by ExampleAuthor. YT: https://video.example/channel/example-channel");
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();

		try
		{
			cfg.load(config);
		}
		catch (IOException | InvalidConfigurationException e1)
		{
			e1.printStackTrace();
		}

		if(cfg.getBoolean("messages.Join_Quit", true))
		{
			// The quit message uses the same substitution as the join message, with the
			// messages.quit template.
			String message = cfg.getString("messages.quit").replace("%p%", p.getName());
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', message));
		}
	}
}
