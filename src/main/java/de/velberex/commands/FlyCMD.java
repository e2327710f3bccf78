/*
 * Toggles flight for the calling player with no arguments, which needs basics.fly, or for a named
 * online player with one argument, which needs basics.fly.others. Whether a call enables or
 * disables depends only on membership in the static flying list, not on the player's current
 * flight state. The list must therefore change together with setAllowFlight and setFlying. Both
 * language branches share that list and the same toggle logic, and differ only in text and in how
 * denials are reported.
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
import org.bukkit.event.Listener;

public class FlyCMD implements CommandExecutor, Listener {

	/**
	 * Holds the players whose flight this command enabled. Entries are removed only when the
	 * command toggles them off again, and contains and remove match by equals.
	 */
	public static ArrayList<Player> flying = new ArrayList<Player>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only the no-argument form needs a player, so the console may toggle another player by
		// name.
		if (args.length == 0 && !(sender instanceof Player)) {
			return false;
		}
		if(API.isEnglish()==true) {
		if(args.length == 0) {
			if (sender.hasPermission("basics.fly")) {
				if (!flying.contains(sender)) {
					{
						// The cast holds because a no-argument call that reaches here came from a
						// Player.
						flying.add((Player) sender);
						Bukkit.getPlayer(sender.getName()).setAllowFlight(true);
						Bukkit.getPlayer(sender.getName()).setFlying(true);
						sender.sendMessage(Main.prefix + "§6Set fly mode to §cenabled!");
						return true;
					}
				}
				// Reached only for a sender already in the list, since the enabling block returns
				// first.
				if (flying.contains(sender)) {
					flying.remove(sender);
					Bukkit.getPlayer(sender.getName()).setAllowFlight(false);
					Bukkit.getPlayer(sender.getName()).setFlying(false);
					sender.sendMessage(Main.prefix + "§6Set fly mode to §cdisabled!");
					return true;
				}
			} else {
				sender.sendMessage(Main.noperm);
			}	
		} else if(args.length == 1) {
			if (sender.hasPermission("basics.fly.others")) {
				try { 
				// Each Bukkit.getPlayer(args[0]) call looks the name up afresh. If no one is
				// online under that name, a later call on the null result throws and the catch
				// reports the player as not found.
				if (!flying.contains(Bukkit.getPlayer(args[0])))
				{
					{
						flying.add(Bukkit.getPlayer(args[0]));
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
						sender.sendMessage(Main.prefix + "§6You have set §2" + args[0] + "'s §6fly mode to §cenabled");
						Bukkit.getPlayer(args[0]).sendMessage(Main.prefix + "§6Your fly mode was set to §cenabled §6by §3" + sender.getName());
						return true;
					}
				}
				// Disabling another player does not return early, so this path ends in return
				// false while the enable paths return true.
				flying.remove(Bukkit.getPlayer(args[0]));
				Bukkit.getPlayer(args[0]).setFlying(false);
				Bukkit.getPlayer(args[0]).setAllowFlight(false);
				sender.sendMessage(Main.prefix + "§6You have set §2" + args[0] + "'s §6fly mode to §cdisabled");
				Bukkit.getPlayer(args[0]).sendMessage(Main.prefix + "§6Your fly mode was set to §cdisabled §6by §3" + sender.getName());
				} catch (Exception ex) {
					API.PlayerNotFoundException(sender);
				}
			} else {
				sender.sendMessage(Main.noperm);
			}
		}
	} else if(API.isEnglish()==false) {
		if(args.length == 0) {
			if (sender.hasPermission("basics.fly")) {
				if (!flying.contains(sender)) {
					{
						flying.add((Player) sender);
						Bukkit.getPlayer(sender.getName()).setAllowFlight(true);
						Bukkit.getPlayer(sender.getName()).setFlying(true);
						sender.sendMessage(Main.prefix + "§6Du kannst nun §cfliegen§6!");
						return true;
					}
				}
				if (flying.contains(sender)) {
					flying.remove(sender);
					Bukkit.getPlayer(sender.getName()).setAllowFlight(false);
					Bukkit.getPlayer(sender.getName()).setFlying(false);
					sender.sendMessage(Main.prefix + "§6Du kannst nur noch §claufen§6!");
					return true;
				}
			} else {
				API.noPermissionsGerman(sender);
			}	
		} else if(args.length == 1) {
			if (sender.hasPermission("basics.fly.others")) {
				try { 
				if (!flying.contains(Bukkit.getPlayer(args[0])))
				{
					{
						flying.add(Bukkit.getPlayer(args[0]));
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
						sender.sendMessage(Main.prefix + "§6Der Spieler §2" + args[0] + " §6kann nun §cfliegen§6!");
						Bukkit.getPlayer(args[0]).sendMessage(Main.prefix + "§6Du kannst nun §cfliegen §6dank §3" + sender.getName() + "§6!");
						return true;
					}
				}
				flying.remove(Bukkit.getPlayer(args[0]));
				Bukkit.getPlayer(args[0]).setFlying(false);
				Bukkit.getPlayer(args[0]).setAllowFlight(false);
				sender.sendMessage(Main.prefix + "§6Der Spieler §2" + args[0] + " §6kann nur noch §claufen§6!");
				Bukkit.getPlayer(args[0]).sendMessage(Main.prefix + "§6Du kannst nur noch §claufen §6dank §3" + sender.getName() + "§6!");
				} catch (Exception ex) {
					API.PlayerNotFoundExceptionGerman(sender);
				}
			} else {
				API.noPermissionsGerman(sender);
			}
		}
	}
		return false;
	}
}
