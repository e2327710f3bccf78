/*
 * Makes another online player either say a chat message or run a command, chosen by the second
 * argument, for players holding basics.sudo. The target name is args[0], the mode is c: or cmd,
 * and all remaining arguments are joined into the text. Console senders get no reply, and every
 * path returns false.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SudoCMD implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       if(sender instanceof Player){
           Player p = (Player) sender;
           if(p.hasPermission("basics.sudo")){
               // Fewer than three arguments leaves no text to send, so only the usage line goes
               // out.
               if(args.length == 0 || args.length == 1 || args.length == 2){
                   p.sendMessage(Main.prefix + "§cPlease use: /sudo <player> <c: (Chat) | cmd (Command)>");
               }
               if(args.length > 2){
                   Player target;
                   try{
                       target = Bukkit.getPlayer(args[0]);
                   } catch(Exception e){
                       API.PlayerNotFoundException(p);
                       return false;
                   }
                   if(target == null){
                       API.PlayerNotFoundException(p);
                       return false;
                   }
                   if(args[1].equalsIgnoreCase("c:")){
                       String msg = "";
                       // Words from index 2 on are joined, each followed by a space: /sudo Steve
                       // c: hi all gives "hi all ".
                       for(int i = 2; args.length > i; i++){
                           msg += args[i] + " ";
                       }
                       target.chat(msg);
                       return false;
                   }
                   // A second argument other than c: or cmd matches neither branch and ends with
                   // no message.
                   if(args[1].equalsIgnoreCase("cmd")){
                       String msg = "";
                       for(int i = 2; args.length > i; i++){
                           msg += args[i] + " ";
                       }
                       // The joined text goes to API.sudo as built, with no leading slash added
                       // here.
                       API.sudo(target, msg);
                       return false;
                   }
               }
           
           } else {
               sender.sendMessage(Main.noperm);
           }
       }
        return false;
    }
    
}
