/*
 * Kills the calling player with /suicide when they hold basics.suicide; any argument gets the
 * usage line instead, and console senders are ignored.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SuicideCMD implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       if (!(sender instanceof Player)) {
           return false;
       }
       Player p = (Player) sender;
       if(p.hasPermission("basics.suicide")){
           if(args.length == 0){
               // Health 0.0 kills the player outright.
               p.setHealth(0.0D);
               p.sendMessage(Main.prefix + "§6You took your own life!");
           } else {
               p.sendMessage(Main.prefix + "§c/suicide");
           }
       } else {
           p.sendMessage(Main.noperm);
       }
        return false;
    }
    
}
