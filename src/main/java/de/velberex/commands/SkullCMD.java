/*
 * Handles /skull [player]: gives the sender a player head of the named player, or of the sender
 * when no name is given. Needs basics.skull.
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
import org.bukkit.inventory.meta.SkullMeta;

public class SkullCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("basics.skull")) {
			sender.sendMessage(Main.noperm);
			return true;
		}
		if (args.length > 1) {
			API.wrongSyntax(p, "/skull [player]");
			return true;
		}
		String owner = args.length == 1 ? args[0] : p.getName();
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(owner);
		skull.setItemMeta(meta);
		p.getInventory().addItem(skull);
		p.sendMessage(Main.prefix + "§6You got the head of §c" + owner + "§6!");
		return true;
	}
}
