/*
 * Clears chat for holders of basics.chatclear. With one argument it clears only the named player's
 * chat, with none it clears chat for every online player, using API.clearChat or its German
 * variant depending on the language setting. Any other argument count gets a syntax hint. Console
 * senders are handled the same as players.
 */
package de.velberex.commands;

import de.velberex.main.API;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(API.isEnglish() == true) {
			
			if(sender.hasPermission("basics.chatclear")) {
				
				if(args.length == 1) {
					
					try {
						
						// Bukkit.getPlayer can match a name prefix among online players, so "Ste"
						// may pick "Steve". Any exception raised during the lookup or the clearing
						// gets the not-found reply.
						Player target = Bukkit.getPlayer(args[0]);
						API.clearChat(target);
						
					}catch(Exception ex) {
						  
						API.PlayerNotFoundException(sender);
						
					}
					
				}else if(args.length == 0) {
					
					// Each online player is cleared in turn, and the sender gets no separate
					// confirmation.
					for(Player ps : Bukkit.getOnlinePlayers()) {
						
						API.clearChat(ps);
						
					}
					
				}else {
					
					API.wrongSyntax(sender, "/clearchat (for everybody) | /clearchat <player>");
					
				}
				
			}else {
				
				API.noPermissions(sender);
				
			}
			
		}else if(API.isEnglish() == false) {
			
			if(sender.hasPermission("basics.chatclear")) {
				
				if(args.length == 1) {
					
					try {
						
						Player target = Bukkit.getPlayer(args[0]);
						API.clearChatGerman(target);
						
					}catch(Exception ex) {
						  
						API.PlayerNotFoundExceptionGerman(sender);
						
					}
					
				}else if(args.length == 0) {
					
					for(Player ps : Bukkit.getOnlinePlayers()) {
						
						API.clearChatGerman(ps);
						
					}
					
				}else {
					
					API.wrongSyntax(sender, "/clearchat (global) | /clearchat <spieler>");
					
				}
				
			}else {
				
				API.noPermissionsGerman(sender);
				
			}
			
		}
		
		
		
		return false;
	}

	
	
}
