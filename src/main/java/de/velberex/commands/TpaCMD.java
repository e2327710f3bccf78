/*
 * Runs teleport requests through the tpa, tpaccept and tpdeny commands, which share one static map
 * from each asked player to the requester waiting on them. /tpa stores an entry, /tpaccept moves
 * the requester to the target and removes it, and /tpdeny only removes it; both then message each
 * side. Only /tpa checks a permission.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpaCMD implements CommandExecutor{

    /**
     * Keyed by the player being asked and valued by the asker, so each target holds at most one
     * pending request. Example: A asks B gives {B→A}; C then asks B gives {B→C}, and B's /tpaccept
     * brings C.
     */
    public static HashMap<Player, Player> tpa = new HashMap<>();
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;
        if(cmd.getName().equalsIgnoreCase("tpa")){
        if(p.hasPermission("basics.tpa")){
            if(args.length == 1){
           Player target = Bukkit.getPlayer(args[0]);
           if(target == null){
               p.sendMessage(Main.prefix + "§cPlayer not found!");
               return true;
           }
           // The == compares Player objects by identity; only a repeat from the same requester is
           // refused, not a request from someone else.
           if(tpa.containsKey(target) && tpa.get(target) == p){
               p.sendMessage(Main.prefix + "§cTPA-Request already sent to this player!");
               return true;
           }    
           target.sendMessage(Main.prefix + "§3" + p.getDisplayName() + " §6has requested to teleport to you!");
           target.sendMessage(Main.prefix + "§6Accept with §c/tpaccept");
           target.sendMessage(Main.prefix + "§6Deny with §c/tpdeny");
           p.sendMessage(Main.prefix + "§6You have requested to teleport to §2" + target.getDisplayName() + "§6.");
           if(tpa.containsKey(target)){
               tpa.remove(target);
           }
               tpa.put(target, p);
            } else {
                p.sendMessage(Main.prefix + "§c/tpa <Player>");
            }
            } else {
                sender.sendMessage(Main.noperm);
            }   
    } 
        if(cmd.getName().equalsIgnoreCase("tpaccept")){
            // The sender check at the top of the method ensures a Player here, so this cast holds.
            Player target = (Player) sender;
            if(tpa.containsKey(target)){
                Player requester = tpa.get(target);
                // The requester is moved to the target, not the other way round.
                requester.teleport(target);
                tpa.remove(target);
                target.sendMessage(Main.prefix + "§6You have accepted §2" + requester.getDisplayName() + "'s §6teleport request!");
                requester.sendMessage(Main.prefix + "§3" + target.getDisplayName() + " §6has accepted your teleport request!");
            } else {
                target.sendMessage(Main.prefix + "§cNo one asked to teleport to you!");
            }
        }
        if(cmd.getName().equalsIgnoreCase("tpdeny")){
        Player target = (Player) sender;
            if(tpa.containsKey(target)){
            Player requester = tpa.get(target);
            tpa.remove(target);
            target.sendMessage(Main.prefix + "§6You have denied §2" + requester.getDisplayName() + "'s §6teleport request!");
            requester.sendMessage(Main.prefix + "§3" + target.getDisplayName() + " §6has denied your teleport request!");
    } else {
        target.sendMessage(Main.prefix + "§cNo one asked to teleport to you!");
    }
    }  
        return false;
    }
}
