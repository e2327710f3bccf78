/*
 * Deletes a named warp for a player by removing its "Warps.<name>" entry from warps.yml and saving
 * the file. The YAML is read when the executor is created and again before each deletion, so the
 * check runs against the file's current contents. API.isEnglish() picks one of two branches that
 * run the same steps and differ only in message text and in how a missing permission is reported.
 * Non-player senders get no reply.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DelWarpCMD implements CommandExecutor {

	File ordner = new File("plugins//Basics");
	File warps = new File("plugins//Basics","warps.yml");
	/**
	 * Held for the executor's lifetime and shared by every call; each deletion reloads it before
	 * checking the key.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(warps);

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if(API.isEnglish() == true) {
			if (p.hasPermission("basics.warp.del")) {
				if(args.length == 1) {
					try {
						// A read or parse failure is shown to the player as a missing warp, and
						// this is the only path that returns true.
						cfg.load(warps);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
						p.sendMessage(Main.prefix + "§cWarp not found!");
						return true;
					}
					if(cfg.isSet("Warps." + args[0])) {
						cfg.set("Warps." + args[0], null);
						try {
							cfg.save(warps);
							p.sendMessage(Main.prefix + "§6You have deleted the warp §c" + args[0] + "§6!");
						} catch (IOException e) {
							// If saving fails, the entry is gone from memory but the player gets
							// no message.
							e.printStackTrace();
						}
					} else {
						p.sendMessage(Main.prefix + "§cWarp not found!");
					}
				} else {
					p.sendMessage(Main.prefix + "§c/delwarp <warp>");
				}
			} else{
				sender.sendMessage(Main.noperm);
			}}else if(API.isEnglish() == false){
			if (p.hasPermission("basics.warp.del")) {
				if(args.length == 1) {
					try {
						cfg.load(warps);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
						p.sendMessage(Main.prefix + "§cWarp nicht gefunden!");
						return true;
					}
					if(cfg.isSet("Warps." + args[0])) {
						cfg.set("Warps." + args[0], null);
						try {
							cfg.save(warps);
							p.sendMessage(Main.prefix + "§6Du hast den Warp §c" + args[0] + "§6 gel§scht!");
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						p.sendMessage(Main.prefix + "§cWarp nicht gefunden!");
					}
				} else {
					p.sendMessage(Main.prefix + "§c/delwarp <warp>");
				}
			} else{
				API.noPermissionsGerman(p);
			}
			}
		}
		// Every other path returns false, which Bukkit treats as a failed command and answers with
		// the registered usage text.
		return false;
	}
}
