/*
 * Handles three commands, day, night and time, in one executor by branching on the command name,
 * each gated by basics.time. Day sets world time 0 and night 14000, while time sets a parsed tick
 * count. Without a world argument the sender's own world is used, which only works for players, so
 * console senders must name a world or get false back. Error replies return true, while completed
 * or refused paths fall through to return false.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TimeCMD implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a player has a world of its own; the console names one, or gets the usage line.
        World world = sender instanceof Player ? Bukkit.getWorld(((Player) sender).getWorld().getName()) : null;
         // Only one of the three name checks can match, so each call runs just one block even
         // though they are separate ifs.
         if(cmd.getName().equalsIgnoreCase("day")){
        if (sender.hasPermission("basics.time")) {
            if(args.length == 0){
            // The console has no world of its own, so world is null here; returning first keeps it
            // from being used.
            if (!(sender instanceof Player)) {
                return false;
            }
            world.setTime(0L);
            sender.sendMessage(Main.prefix + "§6It is now day!");
        } else if (args.length == 1) {
            // For /day and /night the optional world name is args[0]; for /time it is args[1],
            // after the tick count.
            World world2 = Bukkit.getWorld(args[0]);
            if (world2 == null) {
                sender.sendMessage(Main.prefix + "§cThis world doesn't exist!");
                return true;
            }
            world2.setTime(0L);
            sender.sendMessage(Main.prefix + "§6It is now day in §c" + world2.getName());
        } else {
                sender.sendMessage(Main.prefix + "§cPlease use: /day");
            }
        } else {
            sender.sendMessage(Main.noperm);
        }
         }
               if(cmd.getName().equalsIgnoreCase("night")){
        if (sender.hasPermission("basics.time")) {
            if(args.length == 0){
            if (!(sender instanceof Player)) {
                return false;
            }
            // 14000 ticks lies in the night part of the 24000-tick Minecraft day.
            world.setTime(14000L);
            sender.sendMessage(Main.prefix + "§6It is now night!");
        } else if (args.length == 1) {
            World world2 = Bukkit.getWorld(args[0]);
            if (world2 == null) {
                sender.sendMessage(Main.prefix + "§cThis world doesn't exist!");
                return true;
            }
            world2.setTime(14000L);
            sender.sendMessage(Main.prefix + "§6It is now night in §c" + world2.getName());
        } else {
                sender.sendMessage(Main.prefix + "§cPlease use: /night");
            }
        } else {
            sender.sendMessage(Main.noperm);
        }
         }
               if(cmd.getName().equalsIgnoreCase("time")){
        if (sender.hasPermission("basics.time")) {
            if(args.length == 0){
                sender.sendMessage(Main.prefix + "§cPlease use: /time <time in ticks> [world]");
            } else if(args.length == 1){
                // A single argument means the sender's own world, so the console is turned away
                // before parsing.
                if (!(sender instanceof Player)) {
                    return false;
                }
                int time;
                try {
                    // Non-numeric input such as /time noon fails parseInt and gets the usage line;
                    // the int is widened to long by setTime.
                    time = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(Main.prefix + "§cPlease use: /time <time in ticks> [world]");
                    return true;
                }
                world.setTime(time);
                sender.sendMessage(Main.prefix + "§6The time is now: §c" + time + "§6!");
            } else if(args.length == 2){
                // The world is checked before the tick count, so /time abc nowhere reports the
                // missing world rather than the bad number.
                World world2 = Bukkit.getWorld(args[1]);
                if (world2 == null) {
                    sender.sendMessage(Main.prefix + "§cThis world doesn't exist!");
                    return true;
                }
                int time;
                try {
                    time = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(Main.prefix + "§cPlease use: /time <time in ticks> [world]");
                    return true;
                }
                world2.setTime(time);
                sender.sendMessage(Main.prefix + "§6The time is now: §c" + time + " §6in world §c" + world2.getName() + "§6!");
            } else {
                sender.sendMessage(Main.prefix + "§cPlease use: /time <time in ticks> [world]");
            }
        } else {
            sender.sendMessage(Main.noperm);
        }
               }
        return false;
    }

    
    
}
