/*
 * Sends a private message from the sender to the online player named in the first argument and
 * echoes it back to the sender. The words after the name are joined and '&' colour codes are
 * translated.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MsgCMD implements CommandExecutor {
	   
    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (sender.hasPermission("basics.msg")) {
            if (args.length == 0 || args.length == 1) {
                sender.sendMessage(Main.prefix+"§cTry this: /msg <Player> <Message>");
            } else if (args.length > 1) {
            	String message = "";
                // Each word gets a trailing space, so "/msg Alex hi there" yields "hi there " with
                // a space at the end.
                for (int i = 1; i < args.length; i++)
                    message += args[i] + " ";
                try {
                    // With no matching player target is null and the next line throws, which the
                    // catch answers with the not-found message.
                    final Player target = Bukkit.getPlayer(args[0]);
                    target.sendMessage("§6[" + (sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName()) + " §6-> §cme§6] §r" + ChatColor.translateAlternateColorCodes('&', message));
                    sender.sendMessage("§6[§cme §6-> "  + target.getDisplayName() + "§6] §r" + ChatColor.translateAlternateColorCodes('&', message));
                } catch (Exception ex) {
                	API.PlayerNotFoundException(sender);
                }
            }
        }
        return false;
    }
}
