/*
 * Opens an ender chest inventory for the calling player. With no arguments it opens their own
 * chest, which needs basics.enderchest; with one argument it opens a named player's chest, which
 * needs basics.enderchest.others. API.isEnglish() selects the message set, and both branches make
 * the same checks in the same order. The method returns false on every path.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChestCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		// Console senders are turned away before any argument is read, so even the one-argument
		// form needs a player.
		if (!(sender instanceof Player)) {
			return false;
		}
		if(API.isEnglish() == true) {
		if(args.length == 0) { 
			if (sender.hasPermission("basics.enderchest")) {
				Player p = (Player) sender;
				p.openInventory(p.getEnderChest());
				sender.sendMessage(Main.prefix + "§6You have opened your EnderChest");
			} else {
				sender.sendMessage(Main.noperm);
			}
		} else if(args.length == 1) { 
			if (sender.hasPermission("basics.enderchest.others")) {
				Player p = (Player) sender;
				try { 
				// Bukkit.getPlayer returns null when no online player matches, so getEnderChest
				// throws and the catch reports the player as not found.
				Player target = Bukkit.getPlayer(args[0]);
				p.openInventory(target.getEnderChest());
				sender.sendMessage(Main.prefix + "§6You have opened §2" + target.getDisplayName() + "'s §6EnderChest!");
			} catch(Exception e) {
				API.PlayerNotFoundException(p);
			}} else {
				sender.sendMessage(Main.noperm);
			}
		} else {
			sender.sendMessage(Main.prefix + "§c/ec <Player>"); 
		}
	}else if(API.isEnglish() == false) {
		if(args.length == 0) { 
			if (sender.hasPermission("basics.enderchest")) {
				Player p = (Player) sender;
				p.openInventory(p.getEnderChest());
				sender.sendMessage(Main.prefix + "§6Du hast deine EnderChest ge§ffnet.");
			} else {
				sender.sendMessage(Main.noperm);
			}
		} else if(args.length == 1) {
			if (sender.hasPermission("basics.enderchest.others")) {
				Player p = (Player) sender;
				try { 
				Player target = Bukkit.getPlayer(args[0]);
				p.openInventory(target.getEnderChest());
				sender.sendMessage(Main.prefix + "§6Du hast §2" + target.getName() + "'s §6EnderChest geöffnet!");
			} catch(Exception e) {
				API.PlayerNotFoundExceptionGerman(p);
			}} else {
				sender.sendMessage(Main.noperm);
			}
		} else {
			// German syntax errors go through API.wrongSyntax, while the English branch builds its
			// own message.
			API.wrongSyntax(sender, "/ec <spieler>");
		}
	}
		return false;
	}

}
