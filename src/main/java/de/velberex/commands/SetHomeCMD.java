/*
 * Handles /sethome <name> by saving the player's world, X, Y, Z, Yaw and Pitch under
 * <player>.<name> in homes.yml. A player with no entry yet may always save one home. Further homes
 * are allowed while the player's number of home names is below the plugin config value Max-Homes,
 * or at any count with basics.homes.set.unlimited. An existing home name is never overwritten.
 * homes.yml is reloaded before each attempt, and each new home is saved right away.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetHomeCMD implements CommandExecutor {
	
	File homes = new File("plugins//Basics//homes.yml");
	File config = new File("plugins//Basics//config.yml");
	/**
	 * homes.yml is read once when the object is constructed and read again at the start of every
	 * command.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(homes);
	YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(config);
	
	int max = cfg2.getInt("max_homes");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		if(p.hasPermission("basics.home.set")) {
			
			if(args.length == 1) {
				
				try {
					// A missing homes.yml also makes load throw. Because the file does not exist,
					// the command then carries on, and the first save creates the file.
					cfg.load(homes);
				} catch (IOException | InvalidConfigurationException e) {
					// A file that is there but can't be read is not saved over with stale homes.
					e.printStackTrace();
					if (homes.exists()) return true;
				}

				//For new Player
				if (!cfg.isSet(p.getName())) {
					
					// A player with no section at all skips the limit check, so the first home is
					// saved whatever Max-Homes is.
					Location loc = p.getLocation();
					
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					double yaw = loc.getYaw();
					double pitch = loc.getPitch();
					String world = p.getWorld().getName();
					
					// Paths take the form <player>.<home>.<field>. A dot inside the home name adds
					// extra nesting levels.
					cfg.set(p.getName() + "." + args[0] + ".world", world);
					cfg.set(p.getName() + "." + args[0] + ".X", x);
					cfg.set(p.getName() + "." + args[0] + ".Y", y);
					cfg.set(p.getName() + "." + args[0] + ".Z", z);
					cfg.set(p.getName() + "." + args[0] + ".Yaw", yaw);
					cfg.set(p.getName() + "." + args[0] + ".Pitch", pitch);
					
					try {
						cfg.save(homes);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					p.sendMessage(Main.prefix + "§6Your home was set! (" + args[0] + ")");
					
					return true;
				}
				
				// This counts the direct children of the player's section, i.e. the home names.
				// For example, 2 homes with Max-Homes 3 passes, but 3 homes does not.
				if (cfg.getConfigurationSection(p.getName()).getKeys(false).size() < Main.pl.getConfig().getInt("Max-Homes")) {
					
					// A home name counts as taken when its world key is set.
					if(!cfg.isSet(p.getName() + "." + args[0] + ".world")) {
						
						try {
							// The file is reloaded here so the new home is written onto the file's
							// current content.
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
						
						Location loc = p.getLocation();
						
						double x = loc.getX();
						double y = loc.getY();
						double z = loc.getZ();
						double yaw = loc.getYaw();
						double pitch = loc.getPitch();
						String world = p.getWorld().getName();
						
						cfg.set(p.getName() + "." + args[0] + ".world", world);
						cfg.set(p.getName() + "." + args[0] + ".X", x);
						cfg.set(p.getName() + "." + args[0] + ".Y", y);
						cfg.set(p.getName() + "." + args[0] + ".Z", z);
						cfg.set(p.getName() + "." + args[0] + ".Yaw", yaw);
						cfg.set(p.getName() + "." + args[0] + ".Pitch", pitch);
						
						try {
							cfg.save(homes);
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						p.sendMessage(Main.prefix + "§6Your home was set! (" + args[0] + ")");
						
					}
					
					else {
						
						p.sendMessage(Main.prefix + "§cThe home " + args[0] + " already exists!");
					}
					
				}
				
				else if(p.hasPermission("basics.homes.set.unlimited")) {
					
					// Past the limit, holders of basics.homes.set.unlimited can still add new
					// names, under the same rule against duplicate names.
					if(!cfg.isSet(p.getName() + "." + args[0] + ".world")) {
						
						try {
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
						
						Location loc = p.getLocation();
						
						double x = loc.getX();
						double y = loc.getY();
						double z = loc.getZ();
						double yaw = loc.getYaw();
						double pitch = loc.getPitch();
						String world = p.getWorld().getName();
						
						cfg.set(p.getName() + "." + args[0] + ".world", world);
						cfg.set(p.getName() + "." + args[0] + ".X", x);
						cfg.set(p.getName() + "." + args[0] + ".Y", y);
						cfg.set(p.getName() + "." + args[0] + ".Z", z);
						cfg.set(p.getName() + "." + args[0] + ".Yaw", yaw);
						cfg.set(p.getName() + "." + args[0] + ".Pitch", pitch);
						
						try {
							cfg.save(homes);
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						p.sendMessage(Main.prefix + "§6Your home was set! (" + args[0] + ")");
						
					}
					
					else {
						
						p.sendMessage(Main.prefix + "§cThe home " + args[0] + " already exists!");
					}
					
				}
				
				else {
					API.msgHim(p, "§cYou can't have more homes!");
				}
			}
			
			else {
				
				// Any argument count other than one asks for a home name.
				p.sendMessage(Main.prefix + "§cPlease give your home a name!");
			}
			
		}
		
		else {
			
			sender.sendMessage(Main.noperm);
		}
		
		// Only the first-home path returns true; all other paths reach this false.
		return false;
		
	}

}
