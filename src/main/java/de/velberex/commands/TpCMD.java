/*
 * Teleports the sender to a named player, or with two names teleports the first player to the
 * second. The console may use only the two-name form, so the player reference can be null there,
 * but that branch works through sender instead.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpCMD implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The console passes here only with exactly two arguments, so every branch that calls p
        // runs for a player.
        if (!(sender instanceof Player) && args.length != 2) {
            return false;
        }
        Player p = sender instanceof Player ? (Player) sender : null;
        // With no arguments and no basics.tp permission, nothing is sent.
        if(args.length == 0){
            if(p.hasPermission("basics.tp")){
                p.sendMessage(Main.prefix + "§cPlease use: /tp <player> [player]");
            }
        } else if(args.length == 1){
            if(p.hasPermission("basics.tp")){
                Player target1 = Bukkit.getPlayer(args[0]);
                if(target1 != null){
                    p.teleport(target1);
                    p.sendMessage(Main.prefix + "§6You were teleported to §2" + target1.getName() + "§6!");
                } else {
                    p.sendMessage(Main.prefix + "§cPlayer not found!");
                }
            } else {
                p.sendMessage(Main.noperm);
            }
        } else if (args.length == 2){
            // The two-name form checks basics.tp.others on sender directly, since p may be null
            // for the console.
            if(sender.hasPermission("basics.tp.others")){
                Player target1 = Bukkit.getPlayer(args[0]);
                Player target2 = Bukkit.getPlayer(args[1]);
                if(target1 != null && target2 != null){
                    // Example: /tp Alex Steve moves Alex to Steve; only Alex is told, with the
                    // sender's name.
                    target1.teleport(target2);
                    target1.sendMessage(Main.prefix + "§6You were teleported to §2" + target2.getName() + " §6by §3" + sender.getName() + "§6!");
                } else {
                    sender.sendMessage(Main.prefix + "§cOne or both players not found!");
                }
            } else {
                sender.sendMessage(Main.noperm);
            }
        }
        else {
            p.sendMessage(Main.prefix + "§cUse: /tp <player> [player]");
        }
        return false;
    }
    
}
