/*
 * Lists the warp names stored under the Warps section of plugins/Basics/warps.yml to a player
 * holding basics.warp.list. The YAML is loaded once into cfg when the executor is built and is
 * reloaded from disk on every listing, so warps written elsewhere show up without a restart. The
 * file is created empty first if it is missing.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpsCMD implements CommandExecutor {
	File ordner = new File("plugins//Basics");

	File warps = new File("plugins//Basics", "warps.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(warps);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("basics.warp.list")) {
				if (args.length == 0) {
					String str = "§7[§5Warps§7] §6Current warps: §c";
					if (!warps.exists()) {
						try {
							warps.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try {
						cfg.load(warps);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					// getKeys(true) also counts nested keys, so only an absent or fully empty
					// section gives the no-warps message.
					if (cfg.getConfigurationSection("Warps") == null
							|| cfg.getConfigurationSection("Warps").getKeys(true).isEmpty()) {
						p.sendMessage("§7[§5Warps§7] §cNo warps set yet!");
					} else {
						if (!cfg.getConfigurationSection("Warps").getKeys(false).isEmpty()) {
							// The loop variable shadows the File field; for Warps with keys spawn
							// and shop the message ends in "§cspawn shop " with a trailing space.
							for (String warps : cfg.getConfigurationSection("Warps").getKeys(false)) {
								str = str + warps + " ";
							}
							p.sendMessage(str);
							return false;
						}
					}
				} else if (!warps.exists()) {
					try {
						warps.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		return false;
	}
}
