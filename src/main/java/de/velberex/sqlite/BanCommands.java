/*
 * Handles moderator commands for permanent, timed and silent bans, unbans, kicks and ban lookups,
 * all dispatched from one onCommand by comparing the command name. Players are keyed by the UUID
 * string resolved from their name, and BanManager stores and queries bans by that key. Silent
 * variants send their announcement only to holders of basics.all.see instead of the whole server.
 * Permanent bans pass -1 as the duration, while timed bans pass seconds computed as the number
 * times the unit's factor.
 */
package de.velberex.sqlite;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class BanCommands implements CommandExecutor, Listener {

	private Main plugin;

	public BanCommands(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Each command block returns true once handled. When permission is missing, the
	 * unknown-command text is sent and control falls through to the final return true, so Bukkit
	 * never prints its own usage string.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		/*		
		* BAN		
		*/		

		if (cmd.getName().equalsIgnoreCase("ban")) {
			// A denied sender gets the same reply as for a command that does not exist, so the
			// command stays hidden from players without access.
			if (sender.hasPermission("basics.ban")) {
				if (args.length >= 2) {
					String playername = args[0];
					// An already banned player is rejected before anything is written, so the
					// existing ban's reason and end are left as they are.
					if (BanManager.isBanned(getUUID(playername))) {
						sender.sendMessage(Main.prefix + "§cThis player is already banned!");
						return true;
					}
					String reason = "";
					// Joins every argument after the name with a trailing space, e.g.
					// ["BadBoy","You","are","bad!"] gives "You are bad! ".
					for (int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					// A duration of -1 marks a permanent ban; PlayerLogin tests for end == -1 to
					// treat it as never ending.
					BanManager.ban(getUUID(playername), playername, reason, -1);
					sender.sendMessage(Main.prefix + "§7You have §4PERMANENTLY §7banned §e " + playername);
					Bukkit.broadcastMessage(Main.prefix + "§7The player §e" + playername + " §7got §4§lPERMANENTLY §7banned by§8 " + sender.getName());
					return true;
				} else {
					sender.sendMessage(Main.prefix + "§c/ban <player> <reason>");
					sender.sendMessage(Main.prefix + "§ce.g: /ban BadBoy You are so bad!");
					return true;
				}
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}


		/*			
		* BAN-S			
		*/			

		if (cmd.getName().equalsIgnoreCase("ban-s")) {
			// Operators pass even without the silent permission.
			if (sender.hasPermission("basics.ban.silent") || sender.isOp()) {
				if (args.length >= 2) {
					String playername = args[0];
					if (BanManager.isBanned(getUUID(playername))) {
						sender.sendMessage(Main.prefix + "§cThis player is already banned!");
						return true;
					}
					String reason = "";
					for (int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					BanManager.ban(getUUID(playername), playername, reason, -1);
					sender.sendMessage(Main.prefix + "§7You have §4PERMANENTLY §7banned §e " + playername);
					// Bukkit.broadcast with a permission delivers the message only to senders
					// holding basics.all.see.
					Bukkit.broadcast(Main.prefix + "§7The player §e" + playername + " §7got §4§lPERMANENTLY §7banned by§8 " + sender.getName(), "basics.all.see");
					return true;
				} else {
					sender.sendMessage(Main.prefix + "§c/ban <player> <reason>");
					sender.sendMessage(Main.prefix + "§ce.g: /ban BadBoy You are so bad!");
					return true;
				}
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}

		/*		
		* TEMPBAN		
		* 0=Player, 1=Value, 2=Unit, 3+=Message		
		*/		

		if (cmd.getName().equalsIgnoreCase("tempban")) {
			if (sender.hasPermission("basics.tempban")) {
				// Needs the name, the number, the unit and at least one word of reason.
				if (args.length >= 4) {
					String playername = args[0];
					long value = 0;
					String unitString;
					if (BanManager.isBanned(getUUID(playername))) {
						sender.sendMessage(Main.prefix + "§cThis player is already banned!");
						return true;
					}
					try {
						// Parsed as an int and then widened to long; text outside the int range
						// also throws NumberFormatException and gets the not-a-number reply.
						value = (Integer.valueOf(args[1]));
					} catch (NumberFormatException e) {
						sender.sendMessage(Main.prefix + "§c<number> needs to be a number!");
						return true;
					}
					// Accepts at most 499, e.g. 10 passes while 500 is refused.
					if (value >= 500) {
						sender.sendMessage(Main.prefix + "§cThe number needs to be under 500 to escape errors!");
						return true;
					}
					unitString = args[2];
					String reason = "";
					for (int i = 3; i < args.length; i++) {
						reason += args[i] + " ";
					}
					List<String> unitList = BanUnit.getUnitsAsString();
					// The unit is matched after lowercasing against the names BanUnit lists, so
					// SEC and sec are both accepted.
					if (unitList.contains(unitString.toLowerCase())) {
						BanUnit unit = BanUnit.getUnit(unitString);
						// E.g. 10 with a unit whose getToSecond is 60 gives 600 seconds passed to
						// BanManager.ban as the duration.
						long seconds = value * unit.getToSecond();
						BanManager.ban(getUUID(playername), playername, reason, seconds);
						sender.sendMessage(Main.prefix + "§7You have banned §e" + playername + " §7for §c" + value + " " + unit.getName());
						Bukkit.broadcastMessage(Main.prefix + "§8" + sender.getName() + " §7has banned §e" + playername + " §7for §8§l" + value + " " + unit.getName() + "§7 (§6" + reason + "§7)");
						return true;
					} else {
						sender.sendMessage(Main.prefix + "§cUse (sec|min|hour|day|week)");
						return true;
					}
				} else {
					sender.sendMessage(Main.prefix + "§c/tempban <player> <number> <sec/min/hour/day/week> <reason>");
					sender.sendMessage(Main.prefix + "§ce.g: /tempban BadBoy 10 sec You are so bad!");
					return true;
				}
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}


		/*			
		* TEMPBAN-S			
		* 0=Player, 1=Value, 2=Unit, 3+=Message			
		*/			

		if (cmd.getName().equalsIgnoreCase("tempban-s")) {
			// Same flow as tempban, except operators pass and the announcement is limited to
			// basics.all.see holders.
			if (sender.hasPermission("basics.tempban.silent") || sender.isOp()) {
				if (args.length >= 4) {
					String playername = args[0];
					if (BanManager.isBanned(getUUID(playername))) {
						sender.sendMessage(Main.prefix + "§cThis player is already banned!");
						return true;
					}
					long value;
					try {
						value = (Integer.valueOf(args[1]));
					} catch (NumberFormatException e) {
						sender.sendMessage(Main.prefix + "§c<number> needs to be a number!");
						return true;
					}
					if (value >= 500) {
						sender.sendMessage(Main.prefix + "§cThe number needs to be under 500 to escape errors!");
						return true;
					}
					String unitString = args[2];
					String reason = "";
					for (int i = 3; i < args.length; i++) {
						reason += args[i] + " ";
					}
					List<String> unitList = BanUnit.getUnitsAsString();
					if (unitList.contains(unitString.toLowerCase())) {
						BanUnit unit = BanUnit.getUnit(unitString);
						long seconds = value * unit.getToSecond();
						BanManager.ban(getUUID(playername), playername, reason, seconds);
						sender.sendMessage(Main.prefix + "§7You have banned §e" + playername + " §7for §c" + value + " " + unit.getName());
						Bukkit.broadcast(Main.prefix + "§8" + sender.getName() + " §7has banned §e" + playername + " §7for §8§l" + value + " " + unit.getName() + "§7 (§6" + reason + "§7)", "basics.all.see");
						return true;
					} else {
						sender.sendMessage(Main.prefix + "§cUse (sec|min|hour|day|week)");
						return true;
					}
				} else {
					sender.sendMessage(Main.prefix + "§c/tempban <player> <number> <sec/min/hour/day/week> <reason>");
					sender.sendMessage(Main.prefix + "§ce.g: /tempban BadBoy 10 sec You are so bad!");
					return true;
				}
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}


		/*			
		* CHECK			
		*/			

		if (cmd.getName().equalsIgnoreCase("check")) {
			// No permission is checked here; exactly one argument is required.
			if (args.length == 1) {
				// The word list in any case is taken as the keyword, so it is never looked up as a
				// player name.
				if (args[0].equalsIgnoreCase("list")) {
					List<String> list = BanManager.getBannedPlayers();
					if (list.size() == 0) {
						sender.sendMessage(Main.prefix + "§cThere are no banned players!");
						return true;
					}
					sender.sendMessage(Main.prefix + "§7---------- §6§lBan-List §7----------");
					for (String allBanned : BanManager.getBannedPlayers()) {
						// Each banned entry is resolved back to a UUID to fetch its reason, so the
						// list holds names.
						sender.sendMessage(Main.prefix + "§e" + allBanned + "§7(Reason: §r" + BanManager.getReason(getUUID(allBanned)) + "§7)");
					}
					return true;
				} else {
					String playername = args[0];
					sender.sendMessage(Main.prefix + "§7---------- §6§lBan-Infos §7----------");
					sender.sendMessage(Main.prefix + "§eName: §r" + playername);
					sender.sendMessage(Main.prefix + "§eBanned: §r" + (BanManager.isBanned(getUUID(playername)) ? "§cYes" : "§cNo"));
					// Reason and remaining time are shown only for a banned player.
					if (BanManager.isBanned(getUUID(playername))) {
						sender.sendMessage(Main.prefix + "§eReason: §r" + BanManager.getReason(getUUID(playername)));
						sender.sendMessage(Main.prefix + "§eRemaining Time: §r" + BanManager.getRemainingTime(getUUID(playername)));
					}
					return true;
				}
			} else {
				sender.sendMessage(Main.prefix + "§c/check (list) <player>");
				return true;
			}
		}


		/*			
		* UNBAN			
		*/			

		if (cmd.getName().equalsIgnoreCase("unban")) {
			if (sender.hasPermission("basics.unban")) {
				// A wrong argument count or a player who is not banned both end at the usage line
				// below.
				if (args.length == 1) {
					String playername = args[0];
					if (BanManager.isBanned(getUUID(playername))) {
						BanManager.unban(getUUID(playername));
						sender.sendMessage(Main.prefix + "§7You unbanned §e" + playername);
						Bukkit.broadcastMessage(Main.prefix + "§e" + playername + " §7got unbanned by §8" + sender.getName());
						return true;
					} else {
						sender.sendMessage(Main.prefix + "§cThis player isn't banned!");
					}
				}
				sender.sendMessage(Main.prefix + "§c/unban <player>");
				return true;
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}

		/*				
		* UNBAN-S				
		*/				

		if (cmd.getName().equalsIgnoreCase("unban-s")) {
			// Unlike ban-s and tempban-s, operators without this permission are not let through.
			if (sender.hasPermission("basics.unban.silent")) {
				if (args.length == 1) {
					String playername = args[0];
					if (BanManager.isBanned(getUUID(playername))) {
						BanManager.unban(getUUID(playername));
						sender.sendMessage(Main.prefix + "§7You unbanned §e" + playername);
						Bukkit.broadcast(Main.prefix + "§e" + playername + " §7got unbanned by §8" + sender.getName(), "basics.all.see");
						return true;
					} else {
						sender.sendMessage(Main.prefix + "§cThis player isn't banned!");
					}
				}
				sender.sendMessage(Main.prefix + "§c/unban <player>");
				return true;
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}

		/*						
		* KICK						
		*/						

		if (cmd.getName().equalsIgnoreCase("kick")) {
			if (sender.hasPermission("basics.kick")) {
				if (args.length >= 2) {
					String playername = args[0];
					String reason = "";
					for (int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					if (Bukkit.getPlayer(playername) == null) {
						API.PlayerNotFoundException(sender);
						return true;
					}
					// The target is looked up among online players by name; the kick screen shows
					// the joined reason.
					Bukkit.getPlayer(playername).kickPlayer("§cYou got kicked!\n\n§3Reason: §e" + reason);
					sender.sendMessage(Main.prefix + "§7You kicked §e " + playername + "§7!");
					Bukkit.broadcastMessage(Main.prefix + "§7The player §e" + playername + " §7got kicked by §8" + sender.getName());
					return true;
				} else {
					sender.sendMessage(Main.prefix + "§c/kick <player> <reason>");
					sender.sendMessage(Main.prefix + "§ce.g: /kick BadBoy You are so bad!");
					return true;
				}
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}

		/*								
		* KICK-S								
		*/								

		if (cmd.getName().equalsIgnoreCase("kick-s")) {
			if (sender.hasPermission("basics.kick.silent")) {
				if (args.length >= 2) {
					String playername = args[0];
					String reason = "";
					for (int i = 1; i < args.length; i++) {
						reason += args[i] + " ";
					}
					if (Bukkit.getPlayer(playername) == null) {
						API.PlayerNotFoundException(sender);
						return true;
					}
					Bukkit.getPlayer(playername).kickPlayer("§cYou got kicked!\n\n§3Reason: §e" + reason);
					sender.sendMessage(Main.prefix + "§7You kicked §e " + playername + "§7!");
					Bukkit.broadcast(Main.prefix + "§7The player §e" + playername + " §7got kicked by §8" + sender.getName(), "basics.all.see");
					return true;
				} else {
					sender.sendMessage(Main.prefix + "§c/kick <player> <reason>");
					sender.sendMessage(Main.prefix + "§ce.g: /kick BadBoy You are so bad!");
					return true;
				}
			} else {
				sender.sendMessage("Unknown Command. Type /help for help.");
			}
		}

		// Reached when no command name matched or after a permission denial.
		return true;
	}

	/**
	 * Resolving through the offline player lets bans and lookups target players who are not
	 * online; the string form is the key BanManager uses.
	 */
	private String getUUID(String playername) {
		return Bukkit.getOfflinePlayer(playername).getUniqueId().toString();
	}

}
