/*
 * Kicks one player by name with an optional reason, or every online player for "@a", and acts only
 * when a player runs it. Each branch checks its own permission. A name that matches nobody is
 * reported to both the sender and the console.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCMD  implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(args.length == 0) {
				if(p.hasPermission("basics.kick")) {
					API.wrongSyntax(p, "/kick <player> [reason]");
				}else{
					API.noPermissions(p);
				}
			}
			
			if(args.length == 1) {
				// "@a" needs basics.kick.all and kicks everyone online, the sender included.
				if(args[0].equalsIgnoreCase("@a") && p.hasPermission("basics.kick.all")) {
					for(Player target : Bukkit.getOnlinePlayers()) {
						target.kickPlayer("§cSomeone has executed /kick @a .");
					}
					return true;
				}
				
				if(p.hasPermission("basics.kick")) {
					try {
						
						Player target = Bukkit.getPlayer(args[0]);
	
						// Bukkit.getPlayer returns null when no online player matches the name, so
						// the NullPointerException from kickPlayer is what sends control to the
						// not-found messages in the catch.
						target.kickPlayer("§cYou were kicked from the server by §4" + p.getName() + "§c.");
					} catch(Exception e) {
						Bukkit.getConsoleSender().sendMessage(Main.prefix + "§rThe player " + p.getName() + " tried to execute /kick " + args[0] + " but we couldn't find the given player.");
						p.sendMessage(Main.prefix + "§cHmmm.. It looks like I can't find the player?");
					}
				}else{
					API.noPermissions(sender);
					
				}
			}
			
			if(args.length > 1) {
				if(p.hasPermission("basics.kick")) {
				try {
					
					Player target = Bukkit.getPlayer(args[0]);
					
					String reason = "";
					// Every word after the name is appended with a trailing space, so "/kick Steve
					// spam chat" gives the reason "spam chat ".
					for(int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					
					target.kickPlayer("§cYou were kicked from the server by §4" + p.getName() + "§c."+" \n \n§eReason: "+reason);
				} catch(Exception e) {
					Bukkit.getConsoleSender().sendMessage(Main.prefix + "§rThe player " + p.getName() + " tried to execute /kick " + args[0] + " but we couldn't find the given player.");
					p.sendMessage(Main.prefix + "§cHmmm.. It looks like I can't find the player?");
				}
			}else{
				API.noPermissions(sender);

			}
			}
			
			
			
			return true;
		}
		
		
		
		
		return false;
	}
	
}
