/*
 * Handles /setspawn: stores the sender's location in plugins/Basics/spawn.yml under Spawns.Spawn,
 * where /spawn and the respawn listener read it. Needs basics.setspawn.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * The checks run in this order: a non-player gets false, a player without the permission gets the
 * no-permission message, and any argument gets the syntax hint. The file is loaded before the keys
 * are set, so other keys already in spawn.yml survive the save. Yaw and pitch are floats widened
 * to double so that the respawn listener's getDouble reads them back. A failed save only prints
 * the stack trace, and the confirmation is sent anyway, led by the prefixes.spawn config value
 * with its & colour codes translated.
 */
public class SetSpawnCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("basics.setspawn")) {
			sender.sendMessage(Main.noperm);
			return true;
		}
		if (args.length != 0) {
			API.wrongSyntax(p, "/setspawn");
			return true;
		}
		File spawn = new File("plugins/Basics", "spawn.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(spawn);
		Location loc = p.getLocation();
		cfg.set("Spawns.Spawn.X", loc.getX());
		cfg.set("Spawns.Spawn.Y", loc.getY());
		cfg.set("Spawns.Spawn.Z", loc.getZ());
		cfg.set("Spawns.Spawn.yaw", (double) loc.getYaw());
		cfg.set("Spawns.Spawn.pitch", (double) loc.getPitch());
		cfg.set("Spawns.Spawn.world", loc.getWorld().getName());
		try {
			cfg.save(spawn);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String prefixSpawn = Main.instance.getConfig().getString("prefixes.spawn");
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixSpawn) + "§6The spawn was set!");
		return true;
	}
}
