/*
 * Swaps the item in the sender's hand with the helmet slot, so a held item becomes a hat and an
 * empty hand takes the helmet off. Needs basics.hat and no arguments.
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

public class HatCMD implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			return false;
		}
		Player p = (Player) sender;
		if(p.hasPermission("basics.hat")){
			if(args.length == 0){
				ItemStack item = p.getItemInHand();
				ItemStack helm = p.getInventory().getHelmet();
				// Empty hand: the helmet is first moved into the hand. For example, holding air
				// while wearing H, the later swap puts air on the head and H in the hand.
				if(item.getType() == Material.AIR){
					p.getInventory().setItemInHand(helm);
					p.getInventory().setHelmet(null);
				}
				// Nothing held and no helmet means nothing to swap, so the player is told and the
				// method stops.
				if(helm == null && p.getInventory().getItemInHand().getType() == Material.AIR){
					API.msgHim(p, Main.prefix + "§6Hold an item or wear a helmet!");
					return true;
				}
				// Uses the values read before any change: the held item goes on the head, and the
				// old helmet goes into the hand. If there was no helmet, that value is null and
				// the hand is left empty.
				p.getInventory().setHelmet(item);
				p.setItemInHand(helm);
				p.sendMessage(Main.prefix + "§6Enjoy you new cool hat!");
			}else{
					sender.sendMessage(Main.prefix+ "§c/hat");
			}
		}else{
			sender.sendMessage(Main.noperm);
		}
		return true;
	}
}
