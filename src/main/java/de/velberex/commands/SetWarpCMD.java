/*
 * Handles /setwarp <name> by saving the sender's position under Warps.<name> in warps.yml,
 * creating the folder and file if they are missing. Unlike homes, an existing warp with the same
 * name is overwritten. The file is read fresh on each call, so other warps in it are kept when it
 * is saved.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetWarpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (p.hasPermission("basics.warp.set")) {

				if (args.length == 1) {

					File ordner = new File("plugins//Basics");
					File warps = new File("plugins//Basics", "warps.yml");

					if (!ordner.exists()) {
						// mkdir creates only the Basics folder itself and not any missing parent
						// folder.
						ordner.mkdir();
					}

					if (!warps.exists()) {
						try {
							warps.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					// A new, empty file loads as an empty configuration, and the warps are then
					// added to it.
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(warps);

					Location loc = p.getLocation();
					
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					double yaw = loc.getYaw();
					double pitch = loc.getPitch();
					String world = loc.getWorld().getName();
					
					cfg.set("Warps." + args[0] + ".X", x);
					cfg.set("Warps." + args[0] + ".Y", y);
					cfg.set("Warps." + args[0] + ".Z", z);
					// Warps use the lowercase keys yaw and pitch, while the homes file uses Yaw
					// and Pitch. Code that reads either file must match its spelling.
					cfg.set("Warps." + args[0] + ".yaw", yaw);
					cfg.set("Warps." + args[0] + ".pitch", pitch);
					cfg.set("Warps." + args[0] + ".world", world);
					
					try {
						cfg.save(warps);
					} catch (IOException e) {
						e.printStackTrace();
					}

					p.sendMessage(Main.prefix + "§6You have set the warppoint: §c" + args[0] + "§6!");

				}

				else {

					sender.sendMessage(Main.prefix + "§cPlease use: /setwarp <name>");
				}

			}

			else {

				sender.sendMessage(Main.noperm);

			}

		}
		
		return false;
		
	}

}
