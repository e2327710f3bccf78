/*
 * Sets the food level to 40 and informs both sides. With no arguments it feeds the calling player,
 * which needs basics.feed; with one argument it feeds a named online player, which needs
 * basics.feed.others. API.isEnglish() picks between two branches with the same logic, and the
 * German one routes denials and syntax errors through API helpers. The method returns false on
 * every path.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only the no-argument form needs a player, so the console can still feed someone by name.
		if (args.length == 0 && !(sender instanceof Player)) {
			return false;
		}
		if(API.isEnglish() == true) {
		if(args.length == 0) {
			if(sender.hasPermission("basics.feed")) {
				// The sender is looked up again by name rather than cast, which works because the
				// guard above ensures it is a player.
				Bukkit.getPlayer(sender.getName()).setFoodLevel(40);
				sender.sendMessage(Main.prefix + "§6Your hunger was stopped");
			} else {
				sender.sendMessage(Main.noperm);
			}
		} else if(args.length == 1) {
			if(sender.hasPermission("basics.feed.others")) {
				try {
					// An unknown name makes Bukkit.getPlayer return null, and the resulting
					// exception is reported as player not found. The confirmation echoes args[0]
					// as typed.
					Bukkit.getPlayer(args[0]).setFoodLevel(40);
					Bukkit.getPlayer(args[0]).sendMessage(Main.prefix + "§6Your hunger was stopped by §3"
							+ sender.getName() + " §6!");
					sender.sendMessage(Main.prefix + "§6You have stopped §2" + args[0] + "'s §6hunger!");
				} catch (Exception ex) {
					API.PlayerNotFoundException(sender);
				}
			} else {	
				sender.sendMessage(Main.noperm);
			}
		} else {
			sender.sendMessage(Main.prefix + "§c/feed <Player>");
		}
	}else if(API.isEnglish() == false) {
		if(args.length == 0) {
			if(sender.hasPermission("basics.feed")) {
				Bukkit.getPlayer(sender.getName()).setFoodLevel(40);
				sender.sendMessage(Main.prefix + "§6Dein Hunger wurde gestillt");
			} else {
				API.noPermissionsGerman(sender);
			}
		} else if(args.length == 1) {
			if(sender.hasPermission("basics.feed.others")) {
				try {
					Bukkit.getPlayer(args[0]).setFoodLevel(40);
					Bukkit.getPlayer(args[0]).sendMessage(Main.prefix + "§6Dein Hunger wurde von §3"
							+ sender.getName() + " §6gestillt!");
					sender.sendMessage(Main.prefix + "§6Du hast §2" + args[0] + "'s §6Hunger gestillt!");
				} catch (Exception ex) {
					API.PlayerNotFoundExceptionGerman(sender);
				}
			} else {	
				API.noPermissionsGerman(sender);
			}
		} else {
			API.wrongSyntax(sender, "/feed <Spieler>");
		}
	}
		return false;
	}

}
