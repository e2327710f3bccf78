/*
 * Teleports players to named warps read from plugins/Basics/warps.yml, where each warp sits under
 * Warps.<name> with X, Y, Z, yaw, pitch and world keys. The file is reloaded from disk on each
 * command, so warps written elsewhere show up without a restart. A self-warp waits 60 ticks unless
 * the player has basics.warp.notimer, and during that wait the shared isWarping list lets onMove
 * hold the player in place. Sending another player with a second argument needs basics.warp.others
 * and happens at once.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class WarpCMD implements CommandExecutor, Listener{

    /**
     * Static so the scheduled task and the move listener see the same waiting players, whichever
     * instance they run on.
     */
    static List<Player> isWarping = new ArrayList<>();
    public File warps = new File("plugins//Basics", "warps.yml");
    /**
     * Loaded once at construction; onCommand calls load again before reading so the values are
     * current.
     */
    public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(warps);
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
        final Player p = (Player) sender;
        if(p.hasPermission("basics.warp")){
            // A missing file means no warp has been saved yet, so the command stops with a hint.
            if(!warps.exists()){
               p.sendMessage(Main.prefix + "§cNot found! Please create a warp!");
               return true;
            }
            try {
                cfg.load(warps);
            } catch (IOException | InvalidConfigurationException ex) {
                // A load failure is only printed; the command goes on with whatever the
                // configuration holds.
                ex.printStackTrace();
            }
           if(args.length == 1){
               try {
                cfg.load(warps);
            } catch (IOException | InvalidConfigurationException ex) {
                ex.printStackTrace();
            }
            if(cfg.isSet("Warps." + args[0])){
                // The player's current location is the base, and its coordinates, rotation and
                // world are overwritten from the warp entry.
                final Location loc = p.getLocation();
                double yaw = cfg.getDouble("Warps." + args[0] + ".yaw");
                double pitch = cfg.getDouble("Warps." + args[0] + ".pitch");
                loc.setX(cfg.getDouble("Warps." + args[0] + ".X"));
                loc.setY(cfg.getDouble("Warps." + args[0] + ".Y"));
                loc.setZ(cfg.getDouble("Warps." + args[0] + ".Z"));
                // Yaw and pitch are stored as doubles and narrowed to float for Location.
                loc.setYaw((float)yaw);
                loc.setPitch((float)pitch);
                // The world is resolved by name now, before the delay, and attached to loc when
                // the teleport runs.
                final World world = Bukkit.getWorld(cfg.getString("Warps." + args[0] + ".world"));
                if(p.hasPermission("basics.warp.notimer")){
                loc.setWorld(world);
                p.teleport(loc);
                p.sendMessage(Main.prefix + "§6You were teleported to: §c" + args[0] + "§6!");
                    return false;
                }
                // Added before scheduling so movement is blocked from the moment the command runs.
                isWarping.add(p);
                // delayed teleport; the player is held in place until it runs
                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                         isWarping.remove(p);
                        p.sendMessage(Main.prefix + "§6You were teleported to: §c" + args[0] + "§6!");
                        loc.setWorld(world);
                        p.teleport(loc);
                    }
                }, 60L);
                return false;
            }else{
                p.sendMessage(Main.prefix + "§cWarp not found!");
                return false;
            }
           } else if (args.length == 2){
               // Sending someone else skips both the timer and the move lock.
               if(p.hasPermission("basics.warp.others")){
               try {
                cfg.load(warps);
            } catch (IOException | InvalidConfigurationException ex) {
                ex.printStackTrace();
            }
            if(cfg.isSet("Warps." + args[0])){
                Player target = Bukkit.getPlayer(args[1]);
                if(target != null){
                    Location loc = target.getLocation();
                    double yaw = cfg.getDouble("Warps." + args[0] + ".yaw");
                    double pitch = cfg.getDouble("Warps." + args[0] + ".pitch");
                    loc.setX(cfg.getDouble("Warps." + args[0] + ".X"));
                    loc.setY(cfg.getDouble("Warps." + args[0] + ".Y"));
                    loc.setZ(cfg.getDouble("Warps." + args[0] + ".Z"));
                    loc.setYaw((float)yaw);
                    loc.setPitch((float)pitch);
                    World world = Bukkit.getWorld(cfg.getString("Warps." + args[0] + ".world"));
                    loc.setWorld(world);
                    target.teleport(loc);
                    p.sendMessage(Main.prefix + "§6You have teleported §2" + target.getDisplayName() + " §6to warp §c" + args[0] + "§6!");
                    target.sendMessage(Main.prefix + "§6You were teleported to warp §c" + args[0] + " §6by §3" + p.getDisplayName() + "§6!");  
                    return false;
                    }
                    return false;
                } else {
                    p.sendMessage(Main.prefix + "§cNot found!");
                }
                } else {
                   p.sendMessage(Main.noperm);
               }
           } else {
               p.sendMessage("§cCheck your Syntax: /warp <name> <Player>");
           }
        } else {
            sender.sendMessage(Main.noperm);
        }
    }    
        return false;
    }
     @EventHandler
    public void onMove(PlayerMoveEvent e){
        Player p = e.getPlayer();
         if(isWarping.contains(p) || isWarping.contains(p.getPlayer()) || isWarping.contains(p.getName())){
           if(!e.getFrom().equals(e.getTo())){
            // Teleporting back to the from location pins the player on top of cancelling the
            // event.
            p.teleport(e.getFrom());
            }
           e.setCancelled(true);
        }
    }
}
