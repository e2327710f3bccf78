/*
 * Suggests world folder names for the first argument of the world teleport command and online
 * player names for the second. The first list is built from the directories in the server's world
 * container, so unloaded world folders are offered too. Suggestions are not filtered by what was
 * typed.
 */
package de.velberex.commands;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class WorldTeleportCMDTabCompleter implements TabCompleter {

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

		List<String> worlds = new ArrayList<>();
		if(args.length == 1) {
			worlds.clear();
			File file = new File(Bukkit.getWorldContainer().getAbsolutePath()+ "/");
			for (String name : file.list()) {
				if (new File(Bukkit.getWorldContainer().getAbsolutePath() +"/" + name).isDirectory()) {
					// every folder in the server directory except these counts as a world
					switch (name) {
					case "plugins":
						break;
					case "logs":
						break;
					default:
						worlds.add(name);
					}
				}
			}
		}
		// Past the second argument a single empty suggestion is returned.
		if(args.length > 2) {
			worlds.clear();
			worlds.add("");
		}
		if(args.length == 2) {
			worlds.clear();
			for(Player p : Bukkit.getOnlinePlayers()) {
				worlds.add(p.getName());
			}
			return worlds;
		}

		return worlds;
	}

}
