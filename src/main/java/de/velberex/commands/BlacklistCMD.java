/*
 * Keeps a word blacklist under blacklistedWords in the plugin config and applies it to chat. The
 * command, for holders of basics.blacklist.modify, lists the words or adds or removes one, and
 * saves the config after each change. onChat reads the same list for every chat message, so
 * changes apply at once. Both language branches use the same logic and differ only in some reply
 * texts.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class BlacklistCMD implements CommandExecutor, Listener{

	/**
	 * Source of the config that both the command and the chat listener read and write.
	 */
	private Main plugin;
	
	public BlacklistCMD(Main main) {
		this.plugin = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(API.isEnglish() == true) {
			
			if(sender.hasPermission("basics.blacklist.modify")) {
				
				if(args.length == 1) {
					
					if(args[0].equalsIgnoreCase("list")) {
						
						String msg = "Blacklisted Words: ";
						// Each word is followed by ", ", so the line ends in a trailing comma, and
						// an empty list prints only the heading.
						for(String words : plugin.getConfig().getStringList("blacklistedWords")) {
							
							msg = msg + words + ", ";
							
						}
						
						sender.sendMessage(msg);
						
					}
					
				}
				
				// Any other argument count or an unknown subcommand gets no reply; because true is
				// returned, no usage text appears either.
				if(args.length == 2) {
					
					if(args[0].equalsIgnoreCase("add")) {
						
						List<String> words = plugin.getConfig().getStringList("blacklistedWords");
						// Duplicates are not checked, so adding a word twice stores it twice.
						words.add(args[1]);
						plugin.getConfig().set("blacklistedWords", words);
						plugin.saveConfig();
						
						sender.sendMessage(Main.prefix + "§6You have added the word §c" + args[1] + " §6to the blacklist!");
						
					}else if(args[0].equalsIgnoreCase("remove")) {
						
						List<String> words = plugin.getConfig().getStringList("blacklistedWords");
						
						// This match is exact and case-sensitive, while the chat check ignores
						// case: removing "Foo" leaves "foo" on the list.
						if(words.contains(args[1])) {
							
							// List.remove(Object) drops only the first occurrence, so a word that
							// was added twice stays on the list once.
							words.remove(args[1]);
							plugin.getConfig().set("blacklistedWords", words);
							plugin.saveConfig();
							
							sender.sendMessage(Main.prefix + "§6You have removed the word §c" + args[1] + " §6from the blacklist!");
							
						}else {
							
							sender.sendMessage(Main.prefix + "§cThis word isn't blacklisted!");
							
						}
						
					}
					
				}
				
			}else {
				
				API.noPermissions(sender);
				
			}
			
		}
		else if(API.isEnglish() == false) {
			
			if(sender.hasPermission("basics.blacklist.modify")) {
				
				if(args.length == 1) {
					
					if(args[0].equalsIgnoreCase("list")) {
						
						String msg = "Blacklisted Words: ";
						for(String words : plugin.getConfig().getStringList("blacklistedWords")) {
							
							msg = msg + words + ", ";
							
						}
						
						sender.sendMessage(msg);
						
					}
					
				}
				
				if(args.length == 2) {
					
					if(args[0].equalsIgnoreCase("add")) {
						
						List<String> words = plugin.getConfig().getStringList("blacklistedWords");
						words.add(args[1]);
						plugin.getConfig().set("blacklistedWords", words);
						plugin.saveConfig();
						
						sender.sendMessage(Main.prefix + "§6Du hast das Wort §c" + args[1] + " §6auf die Blacklist hinzugefügt!");
						
					}else if(args[0].equalsIgnoreCase("remove")) {
						
						List<String> words = plugin.getConfig().getStringList("blacklistedWords");
						
						if(words.contains(args[1])) {
							
							words.remove(args[1]);
							plugin.getConfig().set("blacklistedWords", words);
							plugin.saveConfig();
							
							sender.sendMessage(Main.prefix + "§6Du hast das Wort §c" + args[1] + " §6von der Blacklist entfernt!");
							
						}else {
							
							sender.sendMessage(Main.prefix + "§cDieses Wort ist nicht in der Blacklist!");
							
						}
						
					}
					
				}
				
			}else {
				
				API.noPermissions(sender);
				
			}
			
		}
		
		return true;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		// The message is checked against the config list again on every chat event.
		String msg = e.getMessage();
		
		for(String words : plugin.getConfig().getStringList("blacklistedWords")) {
			
			// This is a lower-case substring test: with "foo" listed, "Food" also matches. The
			// loop does not stop at the first hit, so a message containing two listed words gets
			// two replies.
			if(msg.toLowerCase().contains(words.toLowerCase())) {
				
				// Players without basics.blacklist.ignore have the message cancelled; players with
				// it see it sent and get a notice instead.
				if(p.hasPermission("basics.blacklist.ignore") != true) {
					
					e.setCancelled(true);
					p.sendMessage(Main.prefix + "§cDon't write that!");
					
				}else if(p.hasPermission("basics.blacklist.ignore") || p.isOp() == true) {
					
					p.sendMessage(Main.prefix + "§cYou wrote a blacklisted word, but your rank is allowing that!");
					
				}
				
			}
			
		}
		
	}
	
}
