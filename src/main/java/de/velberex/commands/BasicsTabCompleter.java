/*
 * Offers the two subcommands, reload and reloadall, at every argument position; the list is
 * rebuilt on each call and not narrowed by what the player has typed.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class BasicsTabCompleter implements TabCompleter {
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		List<String> types = new ArrayList<String>();
		
		types.add("reload");
		types.add("reloadall");
		
		return types;
		
	}
	
}
