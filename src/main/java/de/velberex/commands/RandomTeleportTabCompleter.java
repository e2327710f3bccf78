/*
 * Suggests the names of all loaded worlds for the first argument of /rtp, and a single empty
 * string for any later argument.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class RandomTeleportTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> list = new ArrayList<String>();

		// This initial empty entry is cleared on both branches, so it never reaches the caller.
		list.add("");
		
		if (args.length == 1) {
			
			list.clear();
			for (World ws : Bukkit.getWorlds()) {

				list.add(ws.getName());
			}

			return list;
		}
		else {
			list.clear();
			list.add("");
			
			return list;
		}
		
	}

}
