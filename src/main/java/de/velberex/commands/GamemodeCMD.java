/*
 * Handles /gamemode and the shortcut commands gms, gmc, gma and gmsp, all in one onCommand that
 * branches on cmd.getName(). For /gamemode, a mode number from 0 to 3 is applied through the API
 * setters for survival, creative, adventure or spectator. The change goes either to the sender or
 * to a named online player. The basics.gamemode permission covers changing your own mode, and
 * basics.gamemode.others covers other players. /gamemode answers in English or German depending on
 * API.isEnglish(), while the shortcuts always answer in English. After a switch to survival or
 * adventure, players found in the shared static FlyCMD.flying collection get flight turned back
 * on.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCMD implements CommandExecutor{
	/**
	 * Chat prefix for most replies in this class; some messages use Main.prefix instead, so the
	 * two prefixes may look different in chat.
	 */
	public String prefix = "§7[§6Basics§7] §r";
	
	
	
	/**
	 * Each command-name block is checked in turn. Successful paths often return early, and
	 * everything else falls through to the final return true, so this method never returns false.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
		if(cmd.getName().equalsIgnoreCase("gamemode")){
			if(API.isEnglish()){
				if(sender.hasPermission("basics.gamemode")){
					// With no arguments only the usage line is sent; the mode number comes first
					// and the player name second.
					if(args.length == 0){
						sender.sendMessage(prefix+"§c/gamemode <0|1|2|3> <Player>");
						return true;
					}else if(args.length == 1){
						// The sender is compared by identity with Main.cs; when they are the same
						// object, the command is refused before any cast to Player happens.
						if(sender == Main.cs){
							sender.sendMessage(Main.prefix + "§cYou cannot set your own gamemode!");
							return true;
						}else{
						// Mode strings are matched literally against "0" to "3", so input such as
						// "survival" falls through to the usage message.
						if(args[0].equalsIgnoreCase("0")){
							API.setSurvival((Player) sender);
							sender.sendMessage(prefix+"§6Your gamemode was changed to §csurvival");
							// Survival and adventure do not grant flight by themselves, so a
							// player listed in FlyCMD.flying has allowFlight and flying set again
							// right after the switch. The creative and spectator branches skip
							// this step.
							if(FlyCMD.flying.contains(sender)){
								((Player) sender).setAllowFlight(true);
								((Player) sender).setFlying(true);
							}
						}else if(args[0].equalsIgnoreCase("1")){
							API.setCreative((Player) sender);
							sender.sendMessage(prefix+"§6Your gamemode was changed to §ccreative");
						}else if(args[0].equalsIgnoreCase("2")){
							API.setAdventure((Player) sender);
							sender.sendMessage(prefix+"§6Your gamemode was changed to §cadventure");
							if(FlyCMD.flying.contains(sender)){
								((Player) sender).setAllowFlight(true);
								((Player) sender).setFlying(true);
							}
						}else if(args[0].equalsIgnoreCase("3")){
							API.setSpectator((Player) sender);
							sender.sendMessage(prefix+"§6Your gamemode was changed to §cspectator");
						}else{
							sender.sendMessage(prefix+"§c/gamemode <0|1|2|3> <Player>");
							return true;
						}
					}}else if(args.length == 2){
						if(sender.hasPermission("basics.gamemode.others")){
							try{
							// Bukkit.getPlayer looks the name up among online players and yields
							// null when none matches; the exception this causes further down is
							// handled by the catch.
							Player target = Bukkit.getPlayer(args[1]);
							if(args[0].equalsIgnoreCase("0")){
							API.setSurvival(target);
							sender.sendMessage(prefix+"§6You have changed §2"+args[1]+"'s §6gamemode to §csurvival");
							Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Your gamemode was changed to §csurvival §6by §3"+sender.getName());
							if(FlyCMD.flying.contains(target)){
								target.setAllowFlight(true);
								target.setFlying(true);
							}
							return true;
							}else if(args[0].equalsIgnoreCase("1")){
								API.setCreative(target);
								sender.sendMessage(prefix+"§6You have changed §2"+args[1]+"'s §6gamemode to §ccreative");
								Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Your gamemode was changed to §ccreative §6by §3"+sender.getName());
								return true;
							}else if(args[0].equalsIgnoreCase("2")){
								API.setAdventure(target);
								sender.sendMessage(prefix+"§6You have changed §2"+args[1]+"'s §6gamemode to §cadventure");
								Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Your gamemode was changed to §cadventure §6by §3"+sender.getName());
								if(FlyCMD.flying.contains(target)){
									target.setAllowFlight(true);
									target.setFlying(true);
								}
								return true;
							}else if(args[0].equalsIgnoreCase("3")){
								API.setSpectator(target);
								sender.sendMessage(prefix+"§6You have changed §2"+args[1]+"'s §6gamemode to §cspectator");
								Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Your gamemode was changed to §cspectator §6by §3"+sender.getName());
								return true;
							}else{
								sender.sendMessage(prefix+"§c/gamemode <0|1|2|3> <Player>");
							}
						}catch(Exception ex){
							// Any exception inside the try ends up here and is reported to the
							// sender as a missing player. One example is the NullPointerException
							// from calling sendMessage on the null lookup result for an unknown
							// name.
							API.PlayerNotFoundException(sender);
						}}else{
							sender.sendMessage(Main.noperm);
						}
					}
				}else{
					sender.sendMessage(Main.noperm);
				}
			}else if(API.isEnglish() == false){
				if(sender.hasPermission("basics.gamemode")){
					if(args.length == 0){
						sender.sendMessage(prefix+"§c/gamemode <0|1|2|3> <Spieler>");
						return true;
					}else if(args.length == 1){
						// A sender that is no player is refused before any cast to Player happens.
						if(!(sender instanceof Player)){
							sender.sendMessage(Main.prefix + "§cDu kannst deinen eigenen Spielmodus nicht setzen!");
							return true;
						}
						if(args[0].equalsIgnoreCase("0")){
							API.setSurvival((Player) sender);
							sender.sendMessage(prefix+"§6Du bist nun im §csurvival");
							if(FlyCMD.flying.contains(sender)){
								((Player) sender).setAllowFlight(true);
								((Player) sender).setFlying(true);
							}
						}else if(args[0].equalsIgnoreCase("1")){
							API.setCreative((Player) sender);
							sender.sendMessage(prefix+"§6Du bist nun im §ccreative");
						}else if(args[0].equalsIgnoreCase("2")){
							API.setAdventure((Player) sender);
							sender.sendMessage(prefix+"§6Du bist nun im §cadventure");
							if(FlyCMD.flying.contains(sender)){
								((Player) sender).setAllowFlight(true);
								((Player) sender).setFlying(true);
							}
						}else if(args[0].equalsIgnoreCase("3")){
							API.setSpectator((Player) sender);
							sender.sendMessage(prefix+"§6Du bist nun im §cspectator");
						}else{
							sender.sendMessage(prefix+"§c/gamemode <0|1|2|3> <Spieler>");
							return true;
						}
					}else if(args.length == 2){
						if(sender.hasPermission("basics.gamemode.others")){
							try{
							Player target = Bukkit.getPlayer(args[1]);
							if(args[0].equalsIgnoreCase("0")){
							API.setSurvival(target);
							sender.sendMessage(prefix+"§6Du hast §2"+args[1]+" §6in §csurvival §6gesetzt!");
							Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Du bist nun im §csurvival §6dank §3"+sender.getName());
							if(FlyCMD.flying.contains(target)){
								target.setAllowFlight(true);
								target.setFlying(true);
							}
							return true;
							}if(args[0].equalsIgnoreCase("1")){
								API.setCreative(target);
								sender.sendMessage(prefix+"§6Du hast §2"+args[1]+" §6in §ccreative §6gesetzt!");
								Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Du bist nun im §ccreative §6dank §3"+sender.getName());
								return true;
							}
							if(args[0].equalsIgnoreCase("2")){
								API.setAdventure(target);
								sender.sendMessage(prefix+"§6Du hast §2"+args[1]+" §6in §cadventure §6gesetzt!");
								Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Du bist nun im §cadventure §6dank §3"+sender.getName());
								if(FlyCMD.flying.contains(target)){
									target.setAllowFlight(true);
									target.setFlying(true);
								}
								return true;
							}
							if(args[0].equalsIgnoreCase("3")){
								API.setSpectator(target);
								sender.sendMessage(prefix+"§6Du hast §2"+args[1]+" §6in §cspectator §6gesetzt!");
								Bukkit.getPlayer(args[1]).sendMessage(prefix+"§6Du bist nun im §cspectator §6dank §3"+sender.getName());
								return true;
							}
							// Reached only when args[0] is none of "0" to "3".
							sender.sendMessage(prefix+"§c/gamemode <0|1|2|3> <Spieler>");
							return true;
							}catch(Exception ex){
								API.PlayerNotFoundExceptionGerman(sender);
							}}else{
								API.noPermissionsGerman(sender);
							}
						}
				}else{
					API.noPermissionsGerman(sender);
				}
			}
	}if(cmd.getName().equalsIgnoreCase("gms")){
		if(args.length == 0){
			if(sender.hasPermission("basics.gamemode")){
				if(!(sender instanceof Player)){
					sender.sendMessage(Main.prefix + "§cYou cannot set your own gamemode!");
					return true;
				}
				API.setSurvival((Player) sender);
				sender.sendMessage(prefix+"§6Your gamemode was changed to §csurvival");
				if(FlyCMD.flying.contains(sender)){
					((Player) sender).setAllowFlight(true);
					((Player) sender).setFlying(true);
				}
				return true;
			}
		}else if (args.length == 1){
			if(sender.hasPermission("basics.gamemode.others")){
				if(sender.hasPermission("basics.gamemode.others")){
					if(Bukkit.getPlayer(args[0]) == null){
						API.PlayerNotFoundException(sender);
						return true;
					}
					// Here the confirmation and the notice are sent before API.setSurvival is
					// applied to the target.
					sender.sendMessage(prefix+"§6You have changed §2"+args[0]+"'s §6gamemode to §csurvival");
					Bukkit.getPlayer(args[0]).sendMessage(prefix+"§6Your gamemode was changed to §csurvival §6by §3"+sender.getName());
					API.setSurvival(Bukkit.getPlayer(args[0]));
					// Same flight restore as in /gamemode, with the target looked up again by name
					// for each call.
					if(FlyCMD.flying.contains(Bukkit.getPlayer(args[0]))){
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
					}
			}else{
				sender.sendMessage(Main.noperm);
			}}
		}
	}if(cmd.getName().equalsIgnoreCase("gmc")){
		if(args.length == 0){
			if(sender.hasPermission("basics.gamemode")){
				if(!(sender instanceof Player)){
					sender.sendMessage(Main.prefix + "§cYou cannot set your own gamemode!");
					return true;
				}
				API.setCreative((Player) sender);
				sender.sendMessage(prefix+"§6Your gamemode was changed to §ccreative");
				return true;
			}else{
				sender.sendMessage(Main.noperm);
			}
		}else if (args.length == 1){
			if(sender.hasPermission("basics.gamemode.others")){
					if(Bukkit.getPlayer(args[0]) == null){
						API.PlayerNotFoundException(sender);
						return true;
					}
					// gmc applies creative first and then sends both messages; it has no flight
					// restore, since creative allows flight.
					API.setCreative(Bukkit.getPlayer(args[0]));
					sender.sendMessage(prefix+"§6You have changed §2"+args[0]+"'s §6gamemode to §ccreative");
					Bukkit.getPlayer(args[0]).sendMessage(prefix+"§6Your gamemode was changed to §ccreative §6by §3"+sender.getName());
			}else{
				sender.sendMessage(Main.noperm);
			}}
		}
	if(cmd.getName().equalsIgnoreCase("gma")){
		if(args.length == 0){
			if(sender.hasPermission("basics.gamemode")){
				if(!(sender instanceof Player)){
					sender.sendMessage(Main.prefix + "§cYou cannot set your own gamemode!");
					return true;
				}
				API.setAdventure((Player) sender);
				sender.sendMessage(prefix+"§6Your gamemode was changed to §cadventure");
				if(FlyCMD.flying.contains(sender)){
					((Player) sender).setAllowFlight(true);
					((Player) sender).setFlying(true);
				}
				return true;
			}else{
				sender.sendMessage(Main.noperm);
			}
		}else if (args.length == 1){
			if(sender.hasPermission("basics.gamemode.others")){
					if(Bukkit.getPlayer(args[0]) == null){
						API.PlayerNotFoundException(sender);
						return true;
					}
					sender.sendMessage(prefix+"§6You have changed §2"+args[0]+"'s §6gamemode to §cadventure");
					Bukkit.getPlayer(args[0]).sendMessage(prefix+"§6Your gamemode was changed to §cadventure §6by §3"+sender.getName());
					API.setAdventure(Bukkit.getPlayer(args[0]));
					if(FlyCMD.flying.contains(Bukkit.getPlayer(args[0]))){
						Bukkit.getPlayer(args[0]).setAllowFlight(true);
						Bukkit.getPlayer(args[0]).setFlying(true);
					}
			}else{
				sender.sendMessage(Main.noperm);
			}}
		}
	// The spectator shortcut, which like gmc has no flight handling.
	if(cmd.getName().equalsIgnoreCase("gmsp")){
		if(args.length == 0){
			if(sender.hasPermission("basics.gamemode")){
				if(!(sender instanceof Player)){
					sender.sendMessage(Main.prefix + "§cYou cannot set your own gamemode!");
					return true;
				}
				API.setSpectator((Player) sender);
				sender.sendMessage(prefix+"§6Your gamemode was changed to §cspectator");
				return true;
			}else{
				sender.sendMessage(Main.noperm);
			}
		}else if (args.length == 1){
			if(sender.hasPermission("basics.gamemode.others")){
					if(Bukkit.getPlayer(args[0]) == null){
						API.PlayerNotFoundException(sender);
						return true;
					}
					sender.sendMessage(prefix+"§6You have changed §2"+args[0]+"'s §6gamemode to §cspectator");
					Bukkit.getPlayer(args[0]).sendMessage(prefix+"§6Your gamemode was changed to §cspectator §6by §3"+sender.getName());
					API.setSpectator(Bukkit.getPlayer(args[0]));
			}else{
				sender.sendMessage(Main.noperm);
		}}}
	// Every path that has not returned earlier lands here, so the command always reports success
	// to Bukkit.
	return true;
	}
}
