/*
 * Teleports the sender, or a named online player, to the spawn point stored in spawn.yml under
 * Spawns.Spawn as X, Y, Z, yaw, pitch and world. The file is read afresh on every command, and if
 * it does not exist the command stops with a message before any permission check. With no
 * arguments a player sender is moved. With one argument and basics.spawn.others the named player
 * is moved, and both the sender and the target are told.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SpawnCMD implements CommandExecutor {
	
	/**
	 * Read once when the executor is constructed, so Main.instance must already be set by then,
	 * and later config changes are not picked up by this instance.
	 */
	public String prefixSpawn = Main.instance.getConfig().getString("prefixes.spawn");
	
	//Command
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The path is relative to the server's working directory, not to the plugin's data folder.
		File spawn = new File("plugins//Basics//spawn.yml");
		// loadConfiguration yields an empty configuration when the file is missing, which is why
		// the existence check below still decides the outcome.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(spawn);
		//Check if there is a spawnpoint
		if(!spawn.exists()) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§cThere is no spawnpoint");
			return true;
		}
		try {
			// Load failures are only printed, so the command carries on with whatever cfg already
			// holds.
			cfg.load(spawn);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		//Check Permissions
		if(!sender.hasPermission("basics.spawn")) {
			sender.sendMessage(Main.noperm);
			// Returning false lets Bukkit show the command's usage text as well.
			return false;
		}
		//Check Args
		if(args.length == 0) {
			if (!(sender instanceof Player)) {
				// A console sender with no arguments gets nothing back and nobody is moved.
				return false;
			}
			Player p = (Player) sender;
			// Starting from the player's current location, every field is overwritten by the
			// stored values; getDouble returns 0.0 for a missing key, so a spawn without a Y entry
			// sends the player to Y 0.
			Location loc = p.getLocation();
			double yaw = cfg.getDouble("Spawns.Spawn.yaw");
			double pitch = cfg.getDouble("Spawns.Spawn.pitch");
			
			loc.setX(cfg.getDouble("Spawns.Spawn.X"));
			loc.setY(cfg.getDouble("Spawns.Spawn.Y"));
			loc.setZ(cfg.getDouble("Spawns.Spawn.Z"));
			loc.setYaw((float) yaw);
			loc.setPitch((float) pitch);
			// The world is resolved by name at teleport time, so renaming or unloading that world
			// changes where this lands.
			World world = Bukkit.getWorld(cfg.getString("Spawns.Spawn.world"));
			loc.setWorld(world);
			p.teleport(loc);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6You were teleported to spawn!");
		} else if (args.length == 1 && sender.hasPermission("basics.spawn.others")) {
			// Only online players are found; Bukkit.getPlayer also accepts a partial name.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				API.PlayerNotFoundException(sender);
				return true;
			}
			Location loc = target.getLocation();
			double yaw = cfg.getDouble("Spawns.Spawn.yaw");
			double pitch = cfg.getDouble("Spawns.Spawn.pitch");
			
			loc.setX(cfg.getDouble("Spawns.Spawn.X"));
			loc.setY(cfg.getDouble("Spawns.Spawn.Y"));
			loc.setZ(cfg.getDouble("Spawns.Spawn.Z"));
			loc.setYaw((float) yaw);
			loc.setPitch((float) pitch);
			World world = Bukkit.getWorld(cfg.getString("Spawns.Spawn.world"));
			loc.setWorld(world);
			target.teleport(loc);
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6You have teleported " + "§2" + target.getDisplayName() + " §6to spawn!");
			// A console sender has no display name, so its plain name is shown instead.
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6You were teleported to spawn by §3" + (sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName()) + "§6!");
		} else {
			// Reached for one argument without basics.spawn.others, or for two or more arguments.
			sender.sendMessage(Main.noperm + " §cOr wrong Syntax: /spawn <Player>");
		}
		// Every branch that falls through to here returns false, including the successful
		// teleports.
		return false;
	}
	
	
}
