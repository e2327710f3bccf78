/*
 * Gives a player who has basics.shield.give one Eye of Ender named "VIP-Shield" in bold gold text.
 * The § codes in the name set the colour and bold style. A sender that is not a player is ignored,
 * and the command always returns false.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShieldCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		if(!p.hasPermission("basics.shield.give")) {
			sender.sendMessage(Main.noperm);
		} else {
			
			ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
			ItemMeta meta = item.getItemMeta();
			
			meta.setDisplayName("§6§lVIP-Shield");
			item.setItemMeta(meta);
			// addItem returns whatever did not fit. That return value is ignored here, so with a
			// full inventory the item is not given.
			p.getInventory().addItem(item);
		}
		
		return false;
		
	}

}
