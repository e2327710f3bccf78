/*
 * Suggests "reload" for the first argument and the names of all online players for any later one.
 * With no arguments it returns null, which Bukkit treats as a request for its default player-name
 * completion. Suggestions are not filtered by the typed prefix.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class BroadcastTabCompleter implements TabCompleter {
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		List<String> types = new ArrayList<String>();
		List<String> players = new ArrayList<String>();
		
		types.add("reload");
		
		if(args.length == 1) {
				
			return types;
			
		}
		else if(args.length > 1) {
			
			for(Player ps : Bukkit.getOnlinePlayers()) {
				
				players.add(ps.getName());
				
			}
			
			return players;
			
		}else {
			
			return null;
			
		}
		
	
		
	}
	
}
