/*
 * Offers the five weather names accepted by the weather command as completions, in a new list each
 * call, whatever was typed and at any argument position.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class WeatherTabCompleter implements TabCompleter{

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

		List<String> types = new ArrayList<>();
		types.add("sun");
		types.add("rain");
		types.add("thunder");
		types.add("clear");
		types.add("reset");
		

		return types;
	}

}
