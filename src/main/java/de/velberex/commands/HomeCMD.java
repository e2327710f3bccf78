/*
 * Lists named homes and teleports to them, using a YAML file held in shared static fields. Homes
 * live under the player's name, one section per home with world, X, Y, Z, Yaw and Pitch keys.
 * /homes and /home list print that section's keys, while /home <name> rebuilds a Location from
 * them. Every read reloads the file first, so it sees the current contents rather than the copy
 * loaded when the class was initialised.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class HomeCMD implements CommandExecutor {

	/**
	 * Both fields are set once when the class loads, so cfg starts from whatever homes.yml held at
	 * that moment.
	 */
	public static File homes = new File("plugins//Basics//homes.yml");
	public static YamlConfiguration cfg = YamlConfiguration
			.loadConfiguration(homes);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Saving the still-empty configuration creates homes.yml on first use, so later load calls
		// have a file to read.
		if (!homes.exists()) {
			try {
				cfg.save(homes);
			} catch (IOException e) {
			}
		}
		
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		if(p.hasPermission("basics.home")) {
			if (cmd.getName().equalsIgnoreCase("homes")) {
				try {
					cfg.load(homes);
				} catch (IOException | InvalidConfigurationException e1) {
	
				}
				
					if(args.length == 0) {
						if (!cfg.isSet(p.getName())) {
							p.sendMessage(Main.prefix + "§cYou don't have a home!");
						} else {
							// getKeys(false) returns only the home names directly under the
							// player's section, printed in Set form such as "[base, farm]".
							p.sendMessage(Main.prefix + "§c"
									+ cfg.getConfigurationSection(p.getName()).getKeys(
											false));
						}
					}
	
			} else if (cmd.getName().equalsIgnoreCase("home")) {
				
				if(args.length == 1) {
					if(args[0].equalsIgnoreCase("list")) {
						try { cfg.load(homes); } catch (IOException | InvalidConfigurationException e1) {}
						if (!cfg.isSet(p.getName())) {
							p.sendMessage(Main.prefix + "§cYou don't have a home!");
						} else {
							p.sendMessage(Main.prefix + "§c"
									+ cfg.getConfigurationSection(p.getName()).getKeys(
											false));
						}
						return true;
					} else {
						try {
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e1) {
		
						}
						
						if(!cfg.isSet(p.getName() + "." +args[0] + ".world")) {
							p.sendMessage(Main.prefix + "§cThe home " + args[0] + " doesn't exist!");
						} else {
						
						
						try {
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
	
						String world = cfg.getString(p.getName() + "." +args[0] + ".world");
						double x = cfg.getDouble(p.getName() + "." +args[0] + ".X");
						double y = cfg.getDouble(p.getName() + "." +args[0] + ".Y");
						double z = cfg.getDouble(p.getName() + "." +args[0] + ".Z");
						double yaw = cfg.getDouble(p.getName() + "." +args[0] + ".Yaw");
						double pitch = cfg.getDouble(p.getName() + "." +args[0] + ".Pitch");
	
						// Yaw and pitch are stored as doubles and narrowed to float, so a stored
						// 90.0 becomes 90.0f on the Location.
						Location loc = new Location(Bukkit.getWorld(world), x, y, z);
						loc.setPitch((float) pitch);
						loc.setYaw((float) yaw);
	
						p.teleport(loc);
						p.sendMessage(Main.prefix + "§6You were teleported to your home: §c" + args[0] + "§6!");
						}
					}
				} else {
					p.sendMessage(Main.prefix + "§cPlease use: /home <name>");
				}
	
			}
		}else{
			sender.sendMessage(Main.noperm);
		}
		return false;
	}

}
