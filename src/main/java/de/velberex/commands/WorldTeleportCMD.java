/*
 * Teleports a player to the spawn point of a loaded world: either the sender, or a named online
 * player when the sender has basics.world.teleport.others. API.isEnglish() selects between two
 * branches that send English or German messages. The branches also differ in how they look up
 * worlds and check permissions. Failed teleports of a target are reported to the sender and
 * written to Main.cs.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldTeleportCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (API.isEnglish()) {
				if (p.hasPermission("basics.world.teleport")) {
					// Zero or more than two arguments only print the syntax, and the length checks
					// below then match nothing.
					if (args.length == 0 || args.length > 2) {
						API.wrongSyntax(p, "/worldteleport <world> <player>");
					}
					if (args.length == 1) {
						// Worlds are matched by scanning every loaded world and ignoring case, so
						// "World_Nether" finds world_nether; the message goes out before the
						// teleport.
						for (World w : Bukkit.getWorlds()) {

							if(args[0].equalsIgnoreCase(w.getName())) {

								Location loc = w.getSpawnLocation();
								loc.setPitch(w.getSpawnLocation().getPitch());
								loc.setYaw(w.getSpawnLocation().getYaw());
								loc.setWorld(w);

								API.msgHim(p, Main.prefix + "§6You were teleported to world §c" + w.getName() + "§6.");
								p.teleport(loc);
								return false;



							}	
						}
						API.msgHim(p, Main.prefix + "§cThis world doesn't exists!");
					}
					if (args.length == 2) {
						// Without the others permission the two-argument form does nothing and
						// sends no message.
						if (p.hasPermission("basics.world.teleport.others")) {
							try {
								Player target = Bukkit.getPlayer(args[1]);
								World w = Bukkit.getWorld(args[0]);
								if (w == null) {
									API.msgHim(p, Main.prefix + "§cThis world doesn't exists!");
									return true;
								}
								Location loc = w.getSpawnLocation();
								loc.setWorld(w);

								// When Bukkit.getPlayer finds no online player, target is null and
								// the teleport throws, which lands here and is reported as an
								// offline player.
								try {
									target.teleport(loc);
									if(target != null) {
										API.msgHim(p, Main.prefix + "§6You were teleported to world §c" + w.getName() + "§6.");
									}
								}catch (Exception e) {
									API.msgHim(p, Main.prefix + "§cThis player isn't online!");
									Main.cs.sendMessage("§cPlayer " + p.getName() + " tried to teleport an offline player ("+ args[1] +") to the world "+w.getName()+".");
								}
								return false;
							}catch (Exception ex) {
								ex.printStackTrace();
								API.PlayerNotFoundException(p);
								return false;
							}
						}
					}
				} else {
					API.noPermissions(sender);
				}
			}else if (!API.isEnglish()){
				if (p.hasPermission("basics.world.teleport")) {
					if (args.length == 0 || args.length > 2) {
						API.wrongSyntax(p, "/worldteleport <Welt> <Spieler>");
					}
					if (args.length == 1) {
						// Unlike the English branch, this looks the world up with Bukkit.getWorld
						// instead of scanning the loaded worlds.
						World w = Bukkit.getWorld(args[0]);
						if (w != null) {
							Location loc = w.getSpawnLocation();
							loc.setPitch(w.getSpawnLocation().getPitch());
							loc.setYaw(w.getSpawnLocation().getYaw());
							loc.setWorld(w);

							API.msgHim(p, Main.prefix + "§6Du wurdest zu der Welt §c" + w.getName() + " §6teleportiert.");
							p.teleport(loc);
							return false;
						}
						API.msgHim(p, Main.prefix + "§cDiese Welt existiert nicht!");
					}
				} else {
					API.noPermissionsGerman(p);
				}
				// This check sits outside the basics.world.teleport block, so
				// basics.world.teleport.others alone lets a player teleport others. A player
				// lacking basics.world.teleport still gets the German no-permission message first.
				if (args.length == 2 && p.hasPermission("basics.world.teleport.others")) {
					Player target = Bukkit.getPlayer(args[1]);
					for (World w : Bukkit.getWorlds()) {
						if(args[0].equalsIgnoreCase(w.getName())) {
							Location loc = w.getSpawnLocation();
							loc.setPitch(w.getSpawnLocation().getPitch());
							loc.setYaw(w.getSpawnLocation().getYaw());
							loc.setWorld(w);

							try {
								target.teleport(loc);
							}catch (Exception e) {
								API.msgHim(p, Main.prefix + "§cDieser Spieler ist nicht online!");
								Main.cs.sendMessage("§cDer Spieler "+ p.getName() + " hat versucht den offline Spieler ("+ args[1] +") zur Welt "+w.getName()+" zu teleportieren.");
							}

							return false;
						}

					}
					// Reached only when no loaded world name matches args[0], ignoring case.
					API.msgHim(p, Main.prefix + "§cDiese Welt existiert nicht!");
				}
			} else{
				API.noPermissions(sender);
			}
		}
		return false;
	}
}
