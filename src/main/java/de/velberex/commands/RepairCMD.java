/*
 * Repairs the item held by a player who has basics.repair by setting its durability to zero.
 * Passing any argument gets a usage message. A sender that is not a player is ignored. The command
 * always returns false.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RepairCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			return false;
		}
		
		Player p = (Player) sender;
		
		if(!p.hasPermission("basics.repair")) {
			p.sendMessage(Main.noperm);
		}
		
		else {
			
			if(args.length == 0) {
					
				ItemStack item = p.getItemInHand();
				
				// Durability counts the damage an item has taken, so 0 means undamaged.
				item.setDurability((short)0);
				
				p.sendMessage(Main.prefix + "§6Item repaired.");
				
			} else {
				
				p.sendMessage(Main.prefix + "§cPlease use /repair");
			
			}
			
		}
		
		return false;
		
	}

}
