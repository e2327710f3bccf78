/*
 * Toggles vanish for the sender or, with basics.vanish.others, for a named player. The vanished
 * flag sits behind API.isVanished and API.setVanished. Each toggle also shows or hides the player
 * to everyone online at that moment, changing flag and visibility together so they stay in step.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCMD implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("vanish")){
            if(sender.hasPermission("basics.vanish")){
          if(args.length == 0){
              if(!(sender instanceof Player)){
                  return false;
              }
              Player p = (Player) sender;
              // When already vanished, the flag is cleared and every online player, the sender
              // included, is shown the sender again.
              if(API.isVanished(p)){
                  API.setVanished(p, false);
                  sender.sendMessage("§aYou are no longer in vanish!");
              for (Player all : Bukkit.getOnlinePlayers()) {
                       all.showPlayer((Player) sender);
              }
             return false;
             }
             // hidePlayer reaches only players online right now; the flag set afterwards records
             // the state.
             for (Player all : Bukkit.getOnlinePlayers()) {
                       all.hidePlayer((Player) sender);
                   }
              API.setVanished(p, true);
              sender.sendMessage("§aYou are now in vanish!");
          return false;
           }
          if(args.length == 1){
              if(sender.hasPermission("basics.vanish.others")){
              // The player is looked up by name again on each use below; this null check guards
              // those lookups.
              if(Bukkit.getPlayer(args[0]) == null){
                  API.PlayerNotFoundException(sender);
                  return true;
              }
              if(API.isVanished(Bukkit.getPlayer(args[0]))){
                  API.setVanished(Bukkit.getPlayer(args[0]), false);
                  sender.sendMessage("§a" + args[0] + " is now no longer in vanish!");
                  Bukkit.getPlayer(args[0]).sendMessage("§aYou are no longer in vanish!");
              for (Player all : Bukkit.getOnlinePlayers()) {
                       all.showPlayer(Bukkit.getPlayer(args[0]));
              }
             return false;
             }
             for (Player all : Bukkit.getOnlinePlayers()) {
                       all.hidePlayer(Bukkit.getPlayer(args[0]));
                   }
              API.setVanished(Bukkit.getPlayer(args[0]), true);
              sender.sendMessage("§a" + args[0] + " is now in vanish!");
              Bukkit.getPlayer(args[0]).sendMessage("§aYou are now in vanish!");
          return false;
          } else {
                  sender.sendMessage(Main.noperm);
                  }
          } else {
             // Reached with two or more arguments.
             sender.sendMessage(Main.prefix + "§c/vanish <Player>");
          }
       } else {
                  sender.sendMessage(Main.noperm);
                  }
        }
        return false;
    }
    
}
