/*
 * Lets holders of basics.broadcast send a message to the whole server: the configured broadcast
 * prefix plus the joined arguments, with '&' color codes translated. A single, exact "reload"
 * argument sends a fixed warning that the server is about to reload. The language branches differ
 * only in their texts and in how a refusal is sent.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadcastCMD implements CommandExecutor {

	public String prefixBC = Main.instance.getConfig().getString("prefixes.broadcast");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(API.isEnglish() == true) {
			
		if(sender.hasPermission("basics.broadcast")){
			if(args.length == 0){
				sender.sendMessage(Main.prefix + "§c/broadcast <text to broadcast>");
			} else if(args.length == 1 && args[0].equals("reload")){
				
				Bukkit.broadcastMessage("§7[§c§lServer§7] §4This Server is going to reload. Please stand still and don't move for a few seconds!");
				
			} else if(args.length > 0){
				// The prefix and the arguments are translated together, so '&' codes typed into
				// the message take effect as well.
				String text = prefixBC;
				for(int i = 0; i < args.length; i++){
					text = text + args[i] + " ";
				}
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', text));
			}
		} else {
			sender.sendMessage(Main.noperm);
		}
		
		}
		else if(API.isEnglish() == false) {
			
		if(sender.hasPermission("basics.broadcast")){
			if(args.length == 0){
				sender.sendMessage(Main.prefix + "§c/broadcast <text>");
			} else if(args.length == 1 && args[0].equals("reload")){
				
				Bukkit.broadcastMessage("§7[§c§lServer§7] §4Der Server wird gleich neugeladen/neugestartet. Bitte bleib stehen und mache nichts!");
				
			} else if(args.length > 0){
				String text = prefixBC;
				for(int i = 0; i < args.length; i++){
					text = text + args[i] + " ";
				}
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', text));
			}
		} else {
			API.noPermissionsGerman(sender);
		}
			
		}
		
		
		return false;
	}
	

}
