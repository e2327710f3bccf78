/*
 * Handles /stack: joins equal items (same type, durability and meta) in the sender's inventory
 * into stacks of at most 64, e.g. three stacks of 20 dirt become one of 60. Needs basics.stack.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StackCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("basics.stack")) {
			sender.sendMessage(Main.noperm);
			return true;
		}
		if (args.length != 0) {
			API.wrongSyntax(p, "/stack");
			return true;
		}
		ItemStack[] items = p.getInventory().getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				continue;
			}
			// Pull equal items from later slots into slot i until it holds 64
			for (int j = i + 1; j < items.length && items[i].getAmount() < 64; j++) {
				if (items[j] != null && items[j].isSimilar(items[i])) {
					int moved = Math.min(64 - items[i].getAmount(), items[j].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					if (moved == items[j].getAmount()) {
						items[j] = null;
					} else {
						items[j].setAmount(items[j].getAmount() - moved);
					}
				}
			}
		}
		p.getInventory().setContents(items);
		p.sendMessage(Main.prefix + "§6Your items were stacked!");
		return true;
	}
}
