/*
 * Sets the storm and thunder flags of the sending player's current world, for players holding
 * basics.weather. The same executor serves /weather with one argument and the bare labels sun,
 * rain, thunder, clear and reset, so it branches on the label first and reads args only under
 * weather. Other senders, unknown weather names and wrong argument counts get no message.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WeatherCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("basics.weather")) {
				// Only the player's own world changes; other loaded worlds keep their weather.
				World w = p.getWorld();
				if (label.equalsIgnoreCase("weather")) {
					if (args.length == 1) {
						// Sun clears both flags, rain sets storm only, and thunder sets both;
						// clear and reset set the same flags as sun and differ only in the
						// message.
						if (args[0].equalsIgnoreCase("sun")) {
							w.setStorm(false);
							w.setThundering(false);
							p.sendMessage(
									Main.prefix + "§6You have set the weather to §c" + "sun" + "§6.");
						} else if (args[0].equalsIgnoreCase("rain")) {
							w.setStorm(true);
							w.setThundering(false);
							p.sendMessage(
									Main.prefix + "§6You have set the weather to §c" + "rain" + "§6.");
						} else if (args[0].equalsIgnoreCase("thunder")) {
							w.setStorm(true);
							w.setThundering(true);
							p.sendMessage(
									Main.prefix + "§6You have set the weather to §c" + "thunder" + "§6.");
						} else if (args[0].equalsIgnoreCase("clear") || args[0].equalsIgnoreCase("reset")) {
							w.setStorm(false);
							w.setThundering(false);
							p.sendMessage(Main.prefix + "§6You have §creset §6the weather.");
						}
					}
				} else if (label.equalsIgnoreCase("sun")) {
					w.setStorm(false);
					w.setThundering(false);
					p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "sun" + "§6.");
				} else if (label.equalsIgnoreCase("rain")) {
					w.setStorm(true);
					w.setThundering(false);
					p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "rain" + "§6.");
				} else if (label.equalsIgnoreCase("thunder")) {
					w.setStorm(true);
					w.setThundering(true);
					p.sendMessage(Main.prefix + "§6You have set the weather to §c" + "thunder" + "§6.");
				} else if (label.equalsIgnoreCase("reset") || label.equalsIgnoreCase("clear")) {
					w.setStorm(false);
					w.setThundering(false);
					p.sendMessage(Main.prefix + "§6You have §creset §6the weather.");
				}
			}else {
				sender.sendMessage(Main.noperm);
			}
		}
		return false;
	}

}
