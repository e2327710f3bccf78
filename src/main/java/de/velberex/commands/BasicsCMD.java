/*
 * Serves the plugin's main command to players who hold basics.*, the wildcard '*' or operator
 * status. With no arguments it shows an info line. "reload" reloads the config, nicknames, homes
 * and warps one after another and confirms each step, while "reloadall" hands everything to
 * Main.reloadEverything(). Console senders get no reply. Both language branches run the same
 * reload steps and differ only in the info text and the refusal message.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

public class BasicsCMD implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(API.isEnglish() == true) {
				
				if(p.hasPermission("basics.*") || p.isOp() || p.hasPermission("*")) {
					
					if (args.length == 0){
						API.msgHim(p, Main.prefix + "§7This Plugin was made by ExampleDev. YT: https://video.example/channel/sample");
					}
					// With more than one argument, or a single unknown word, nothing is sent.
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("reload")) {
							// The config and nicknames reload first without a guard. Homes and
							// warps each sit in their own try, so a read error in one file is only
							// printed to the console, the other file still reloads, and only the
							// failing step's confirmation is left out.
							Main.reloadOwnConfig();
							API.msgHim(p, Main.prefix+"§6Config reloaded!");
							Main.reloadNicknames();
							API.msgHim(p, Main.prefix+"§6Nicknames reloaded!");
							try {
								Main.reloadHomes();
								API.msgHim(p, Main.prefix+"§6Homes reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							try {
								Main.reloadWarps();
								API.msgHim(p, Main.prefix+"§6Warps reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						} else if(args[0].equalsIgnoreCase("reloadall")) {
							try {
								// This method sends no confirmation for reloadall, and an
								// exception is only printed to the console.
								Main.reloadEverything();
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}
					}
					
				}else {
					
					API.noPermissions(sender);
					
				}
				
			} else if(API.isEnglish() == false) {
				
				if(p.hasPermission("basics.*") || p.isOp() || p.hasPermission("*")) {
					
					if (args.length == 0){
						API.msgHim(p, Main.prefix + "§7Dieses Plugin wurde von ExampleDev gemacht. YT: https://video.example/channel/sample");
					}
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("reload")) {
							Main.reloadOwnConfig();
							API.msgHim(p, Main.prefix+"§6Config reloaded!");
							Main.reloadNicknames();
							API.msgHim(p, Main.prefix+"§6Nicknames reloaded!");
							try {
								Main.reloadHomes();
								API.msgHim(p, Main.prefix+"§6Homes reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							try {
								Main.reloadWarps();
								API.msgHim(p, Main.prefix+"§6Warps reloaded!");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						} else if(args[0].equalsIgnoreCase("reloadall")) {
							try {
								Main.reloadEverything();
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}
					}
					
				}else {
					
					API.noPermissionsGerman(p);
					
				}
				
			}
			
		}
		return false;
	}
	
}
