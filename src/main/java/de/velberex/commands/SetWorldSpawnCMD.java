/*
 * Handles /setworldspawn: the spawn of the sender's world becomes the sender's block position,
 * which /worldteleport then uses. Needs basics.world.setspawn.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Unlike the other commands shown, this one reports a missing permission through
 * API.noPermissions. The world spawn takes whole block coordinates, floored, so standing at x 7.8
 * sets block 7 and standing at -0.5 sets block -1. The player's yaw and pitch are not kept.
 */
public class SetWorldSpawnCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("basics.world.setspawn")) {
			API.noPermissions(sender);
			return true;
		}
		if (args.length != 0) {
			API.wrongSyntax(p, "/setworldspawn");
			return true;
		}
		Location loc = p.getLocation();
		loc.getWorld().setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
		p.sendMessage(Main.prefix + "§6You have set the spawn of world §c" + loc.getWorld().getName() + "§6!");
		return true;
	}
}
