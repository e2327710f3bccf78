/*
 * Empties inventories through API.resetInv. With no argument it clears the sender's own (needs
 * basics.clearinv), and with one it clears the named player's (needs basics.clearinv.others); the
 * affected player is told who did it. Only player senders are handled, and other argument counts
 * get no reply.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearInventoryCMD implements CommandExecutor{
	
	/**
	 * Puts Main.prefix in front of the text; both language branches use it.
	 */
	public static void msg(Player p, String message) {
		
		p.sendMessage(Main.prefix + message);
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
		
			if(API.isEnglish() == true) {
			
			if(args.length == 0) {
				
				if(p.hasPermission("basics.clearinv")) {
					
					API.resetInv(p);
					msg(p, "§6Your inventory was cleared!");
					
				}else {
					
					API.noPermissions(sender);
					
				}
				
			}
			else if(args.length == 1) {
				
				// Clearing someone else needs only the .others permission, not basics.clearinv as
				// well.
				if(p.hasPermission("basics.clearinv.others")) {
					
					try {
						
						// Only the target is notified, and the sender gets no confirmation. Any
						// exception during the lookup, the reset or the message leads to the
						// not-found reply.
						Player target = Bukkit.getPlayer(args[0]);
						API.resetInv(target);
						msg(target, "§6Your inventory was cleared by §2" + p.getName() + "§6!");
						
					}catch (Exception e) {
						
						API.PlayerNotFoundException(p);
						
					}
					
				}
				else {
					
					API.noPermissions(sender);
					
				}
				
			}
			
			} else if(API.isEnglish() == false) {
				
				if(args.length == 0) {
					
					if(p.hasPermission("basics.clearinv")) {
						
						API.resetInv(p);
						msg(p, "§6Dein Inventar wurde geleert!");
						
					}else {
				
						API.noPermissions(sender);
				
					}
			
				}
				else if(args.length == 1) {
					
					if(p.hasPermission("basics.clearinv.others")) {
						
						try {
							
							Player target = Bukkit.getPlayer(args[0]);
							API.resetInv(target);
							msg(target, "§6Dein Inventar wurde von §2" + p.getName() + "§6 geleert!");
							
						}catch (Exception e) {
							
							API.PlayerNotFoundExceptionGerman(p);
							
						}
						
					}
					else {
						
						API.noPermissionsGerman(sender);
						
					}
					
				}
				
			}
			
		}
		
		return false;
	}
	
}
