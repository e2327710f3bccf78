/*
 * Gives the sender items by numeric material id, with an optional amount, under the basics.item
 * permission.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		if (p.hasPermission("basics.item")) {
		if (args.length == 1) {
			try {
				int id = Integer.parseInt(args[0]);
				// With no amount given, the stack uses the ItemStack default amount, so "/item 5"
				// adds one item of id 5.
				ItemStack item = new ItemStack(Material.getMaterial(id));
				p.getInventory().addItem(item);
			} catch (Exception e) {
				API.wrongSyntax(p,"/item <item-id> <how much>");
			}

		} else if (args.length == 2) {
			try {
				int id = Integer.parseInt(args[0]);
				// The second argument becomes the stack amount, so "/item 5 64" asks for 64 items
				// in a single addItem call.
				int stack = Integer.parseInt(args[1]);
				ItemStack item = new ItemStack(Material.getMaterial(id), stack);
				p.getInventory().addItem(item);
			} catch (Exception e) {
				API.wrongSyntax(p, "/item <item-id> <how much>");
			}
		} else {
			API.wrongSyntax(p, "/item <id> <number>");

		}
	} else {
		sender.sendMessage(Main.noperm);
	}
		return false;
	}

}
