/*
 * Handles /invsee <player>: opens the inventory of an online player to the sender. Needs
 * basics.invsee.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Only a player who holds basics.invsee and names exactly one online player gets through; a
 * console sender gets false, which makes Bukkit show the command's usage. The view is opened on
 * the object that getInventory() returns, not on a copy made here, so moving items in it moves
 * them in the target's inventory.
 */
public class InvseeCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("basics.invsee")) {
			sender.sendMessage(Main.noperm);
			return true;
		}
		if (args.length != 1) {
			API.wrongSyntax(p, "/invsee <player>");
			return true;
		}
		Player target = Bukkit.getPlayer(args[0]);
		if (target == null) {
			API.PlayerNotFoundException(p);
			return true;
		}
		p.openInventory(target.getInventory());
		p.sendMessage(Main.prefix + "§6You have opened §2" + target.getDisplayName() + "'s §6inventory!");
		return true;
	}
}
