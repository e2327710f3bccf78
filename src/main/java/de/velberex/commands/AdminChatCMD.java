/*
 * Lets a sender with either the adminchat or the staffchat use permission post one line to the
 * admin chat. All arguments are joined and broadcast behind the configured prefix to everyone
 * holding basics.adminchat.use. API.isEnglish() chooses between two branches that run the same
 * steps and differ only in the language of the replies.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AdminChatCMD implements CommandExecutor{

	/**
	 * Read once when the executor is created, so a later config reload does not change it; its '&'
	 * codes are translated each time it is used.
	 */
	public String prefixAO = Main.instance.getConfig().getString("prefixes.adminchat");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(API.isEnglish() == true) {
		
		if(sender.hasPermission("basics.adminchat.use") || sender.hasPermission("basics.staffchat.use")) {
			
			if(args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + "Try it that way: /ac Hey guys I'm new in this team :)");
			}else if(args.length > 0) {
				String text = "";
				// Each argument is followed by one space, so "/ac hi all" becomes "hi all " with a
				// trailing space.
				for(int i = 0; i < args.length; i++) {
					text = text + args[i] + " ";
				}
				// Only holders of basics.adminchat.use receive this, so a sender who passed the
				// check through staffchat.use alone can send but does not receive.
				Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§9" + sender.getName() + "§a: " + text, "basics.adminchat.use");
			}
			
		}else {
			
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§cYou have no permissions to execute this command!");
			
		}
			
		} else if(API.isEnglish() == false) {
			
			if(sender.hasPermission("basics.adminchat.use") || sender.hasPermission("basics.staffchat.use")) {
				
				if(args.length == 0) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + "Versuche es mit: /ac Hey Leute, ich bin neu im Team :)");
				}else if(args.length > 0) {
					String text = "";
					for(int i = 0; i < args.length; i++) {
						text = text + args[i] + " ";
					}
					Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§9" + sender.getName() + "§a: " + text, "basics.adminchat.use");
				}
				
			}else {
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefixAO) + "§cDu hast nicht die benötigten Rechte um diesen Befehl auszuführen!");
				
			}
			
		}
		
		// Returning false makes Bukkit also show the command's usage text.
		return false;
	}


}
