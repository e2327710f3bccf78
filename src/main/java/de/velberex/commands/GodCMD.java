/*
 * Toggles god mode for the sender or for a named online player. The state is read and written
 * through API.isGod and API.setGod, keyed by player name. Each call flips the current state, so
 * one command both enables and disables it. basics.god covers yourself and basics.god.others
 * covers targets; replies are English or German depending on API.isEnglish().
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCMD implements CommandExecutor{
	public static ArrayList<String> godmode = new ArrayList<String>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Only the own-toggle form needs the sender as a Player; the console may name a target.
		if(API.isEnglish()){
			if (sender.hasPermission("basics.god")) {
				if (args.length == 0) {
					if (!(sender instanceof Player)) {
						return false;
					}
					Player p = (Player) sender;
					// Toggle: the state read by name decides the value written. For example, a
					// player already in god mode gets setGod(p, false).
					if (API.isGod(p.getName())) {
						API.setGod(p, false);
						p.sendMessage(Main.prefix + "§6You have set your godmode to §cdisabled§6!");
					} else {
						API.setGod(p, true);
						p.sendMessage(Main.prefix + "§6You have set your godmode to §cenabled§6!");
					}
				} else if (args.length == 1) {
					// The target is resolved before the others-permission check; null means no
					// online player matched args[0].
					Player target = Bukkit.getPlayer(args[0]);
					if(sender.hasPermission("basics.god.others")){
						if (target != null) {
							if (API.isGod(target.getName())) {
								API.setGod(target, false);
								// English replies use display names, while the German branch uses
								// plain getName().
								sender.sendMessage(Main.prefix + "§6You have set §2"+target.getDisplayName()+"'s §6godmode to §cdisabled§6!");
								target.sendMessage(Main.prefix + "§6Your godmode was set to §cdisabled §6by §3"+(sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName())+"§6!");
							} else {
								API.setGod(target, true);
								sender.sendMessage(Main.prefix + "§6You have set §2"+target.getDisplayName()+"'s §6godmode to §cenabled§6!");
								target.sendMessage(Main.prefix + "§6Your godmode was set to §cenabled §6by §3"+(sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName())+"§6!");
							}
						} else {
							sender.sendMessage(Main.prefix + "§cPlayer not found!");
						}
					}else{
						sender.sendMessage(Main.noperm);
					}
				} else if (args.length > 1) {
					sender.sendMessage(Main.prefix
							+ "§cPlease use: /god [player]");
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		} else if(API.isEnglish() == false){
			if (sender.hasPermission("basics.god")) {
				if (args.length == 0) {
					if (!(sender instanceof Player)) {
						return false;
					}
					Player p = (Player) sender;
					if (API.isGod(p.getName())) {
						API.setGod(p, false);
						p.sendMessage(Main.prefix + "§6Du bist nun §csterblich§6!");
					} else {
						API.setGod(p, true);
						p.sendMessage(Main.prefix + "§6Du bist nun §cunsterblich§6!");
					}
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(sender.hasPermission("basics.god.others")){
						if (target != null) {
							if (API.isGod(target.getName())) {
								API.setGod(target, false);
								sender.sendMessage(Main.prefix + "§6Du hast §2"+target.getName()+" §csterblich§6 gemacht!");
								target.sendMessage(Main.prefix + "§6Du bist nun §csterblich §6dank §3"+sender.getName()+"§6!");
							} else {
								API.setGod(target, true);
								sender.sendMessage(Main.prefix + "§6Du hast §2"+target.getName()+" §cunsterblich§6 gemacht!");
								target.sendMessage(Main.prefix + "§6Du bist nun §cunsterblich §6dank §3"+sender.getName()+"§6!");
							}
						} else {
							sender.sendMessage(Main.prefix + "§cPlayer not found!");
						}
					}else{
						sender.sendMessage(Main.noperm);
					}
				} else if (args.length > 1) {
					sender.sendMessage(Main.prefix
							+ "§cPlease use: /god [player]");
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
		// Returns true whatever branch ran; only the console's own-toggle form returns false above.
		return true;
	}

}
