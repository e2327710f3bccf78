/*
 * Keeps per-player counters (kills, deaths, killed mobs, placed blocks, broken blocks) in
 * stats.yml under Stats.<name>, and serves the /stats command and three event handlers. A single
 * static FileConfiguration is shared by every instance; nearly every read or write first reloads
 * it from disk and saves it right after a change, so the file stays the source of truth between
 * calls. The command shows a player's stats, resets them, or sets one counter. The join, death and
 * kill handlers create default entries and count deaths and player kills. The instance fields act
 * as scratch values overwritten by getStats and the handlers.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Stats implements CommandExecutor, Listener {
	/**
	 * Relative to the server's working directory; shared by every instance through the static
	 * field.
	 */
	public static File stats = new File("plugins/Basics", "stats.yml");
	/**
	 * Loaded once at class initialisation; the reload calls below keep it in step with the file
	 * afterwards.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(stats);
	/**
	 * Scratch counters shared by the command and the handlers of one instance, last written by
	 * getStats, onDeath or onKill.
	 */
	int kills = 0;
	int tode = 0;
	double kd = 0;
	int killedMobs = 0;
	
	public boolean onCommand(CommandSender sender, Command cmd , String label, String[] args) {
		// Non-player senders skip every branch and reach the final return false.
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(!p.hasPermission("basics.stats")) {
				API.noPermissions(sender);
				return false;
			}
			// A missing file is created with a placeholder Stats.Test entry holding Kills and
			// Deaths of 0.
			if(!stats.exists()) {
				//create file if not exists
				try {
					stats.createNewFile();
					cfg.addDefault("Stats.Test.Kills", 0);
					cfg.addDefault("Stats.Test.Deaths", 0);
					
					// copyDefaults(true) turns the added defaults into real values, so the save
					// writes them to the file.
					cfg.options().copyDefaults(true);
					cfg.save(stats);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// With no arguments the sender sees their own stats, and an entry is created first if
			// they have none.
			if(args.length == 0) {
				//If no arguments then kd from sender
				try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e1) { e1.printStackTrace(); }
				//Check if sender has stats
				if(!cfg.isSet("Stats." + p.getName())) {
					//If no stats then add default values
					cfg.set("Stats." + p.getName() + ".Kills", kills);
					cfg.set("Stats." + p.getName() + ".Deaths", tode);
					// getStats reloads from disk, so the new entry must be saved first or the
					// reload would drop it.
					try { cfg.save(stats); } catch (IOException e1) { e1.printStackTrace(); }
					
				}
				getStats(p, p);
				return true;
				
			} else if(args.length == 1) {
				//If 1 argument then get kd from target
				//Get OfflinePlayer
				try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e1) { e1.printStackTrace(); }
				// The lookup is by name, and the stats key is built from target.getName() rather
				// than from the raw argument.
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
				//Check if target has stats
				if(!cfg.isSet("Stats." + target.getName())) {
					//If no stats then return
					p.sendMessage(Main.prefix + "§cPlayer stats not found!");
					// Only a player who already has a Stats entry can be shown; nothing is created
					// for the target here.
					return true;
				}
				getStats(p, target);
				return true;
			} else if(args.length == 2) {
				//Reset Player
				
				if(p.hasPermission("basics.stats.modify")) {
			
					// "/stats <player> reset" with basics.stats.modify zeroes all five counters;
					// any other second word, or a missing permission, falls through to return
					// false.
					if(args[1].equalsIgnoreCase("reset")) {
						OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
						if(target != null) {
							try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e) { e.printStackTrace(); }
							cfg.set("Stats." + target.getName() + ".Kills", 0);
							cfg.set("Stats." + target.getName() + ".Deaths", 0);
							cfg.set("Stats." + target.getName() + ".KilledMobs", 0);
							cfg.set("Stats." + target.getName() + ".PlacedBlocks", 0);
							cfg.set("Stats." + target.getName() + ".BrokenBlocks", 0);
							try { cfg.save(stats); } catch (IOException e) { e.printStackTrace(); }
							API.msgHim(p, Main.prefix + "§6You have resetted §3" + target.getName() + "'s §6stats");
							return true;
						}
					}
				}
			} else if(args.length == 3) {
				// "/stats <player> <field> <value>": each of the five set blocks reloads, parses
				// the value, writes one key and saves, so "/stats Alex setkills 12" writes 12 to
				// Stats.Alex.Kills; an unknown field or missing permission ends in return false.
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
				//Modify Stats
				if(args[1].equalsIgnoreCase("setkills") && p.hasPermission("basics.stats.modify")) {
					// This repeats the outer condition, so the reload always runs before the value
					// is written.
					if(p.hasPermission("basics.stats.modify")) {
						try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e) { e.printStackTrace(); }
						
					}
					// A non-number such as "12a", or a value beyond int range, throws
					// NumberFormatException; the attempt is logged to the console, the sender is
					// told, and nothing is saved.
					int newkills = 0;
					try {
						//Parse string to integer
						newkills = Integer.parseInt(args[2]);
						//Set new Kills
						cfg.set("Stats." + target.getName() + ".Kills", newkills);
					} catch(NumberFormatException e) {
						//Log to console
						Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s kills to " + args[2]);
						API.msgHim(p, "§cYou have to set a number!");
						return true;
						
					}
					try { cfg.save(stats); } catch (IOException e) { e.printStackTrace(); }
					API.msgHim(p, "§6You have set §3" + target.getName() + "'s §6kills to §2" + newkills);
					return true;
				}
				if(args[1].equalsIgnoreCase("setdeaths") && p.hasPermission("basics.stats.modify")) {
					if(p.hasPermission("basics.stats.modify")) {
						try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e) { e.printStackTrace(); }
						
					}
					int newdeaths = 0;
					try {
						//Parse string to integer
						newdeaths = Integer.parseInt(args[2]);
						//Set new Deaths
						cfg.set("Stats." + target.getName() + ".Deaths", newdeaths);
					} catch(NumberFormatException e) {
						//Log to console
						Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s deaths to " + args[2]);
						API.msgHim(p, "§cYou have to set a number!");
						return true;
						
					}
					try { cfg.save(stats); } catch (IOException e) { e.printStackTrace(); }
					API.msgHim(p, "§6You have set §3" + target.getName() + "'s §6deaths to §2" + newdeaths);
					return true;
				}
				if(args[1].equalsIgnoreCase("setkilledmobs") && p.hasPermission("basics.stats.modify")) {
					if(p.hasPermission("basics.stats.modify")) {
						try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e) { e.printStackTrace(); }
						
					}
					// This local shadows the instance field of the same name, so the field is left
					// untouched here.
					int killedMobs = 0;
					try {
						//Parse string to integer
						killedMobs = Integer.parseInt(args[2]);
						//Set new KilledMobs
						cfg.set("Stats." + target.getName() + ".KilledMobs", killedMobs);
					} catch(NumberFormatException e) {
						//Log to console
						Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s killed mobs to " + args[2]);
						API.msgHim(p, "§cYou have to set a number!");
						return true;
						
					}
					try { cfg.save(stats); } catch (IOException e) { e.printStackTrace(); }
					API.msgHim(p, "§6You have set §3" + target.getName() + "'s §6killed mobs to §2" + killedMobs);
					return true;
				}
				if(args[1].equalsIgnoreCase("setplacedblocks") && p.hasPermission("basics.stats.modify")) {
					if(p.hasPermission("basics.stats.modify")) {
						try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e) { e.printStackTrace(); }
						
					}
					int placedBlocks = 0;
					try {
						//Parse string to integer
						placedBlocks = Integer.parseInt(args[2]);
						//Set new PlacedBlocks
						cfg.set("Stats." + target.getName() + ".PlacedBlocks", placedBlocks);
					} catch(NumberFormatException e) {
						//Log to console
						Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s placed blocks to " + args[2]);
						API.msgHim(p, "§cYou have to set a number!");
						return true;
						
					}
					try { cfg.save(stats); } catch (IOException e) { e.printStackTrace(); }
					API.msgHim(p, "§6You have set §3" + target.getName() + "'s §6placed blocks to §2" + placedBlocks);
					return true;
				}
				if(args[1].equalsIgnoreCase("setbrokenblocks") && p.hasPermission("basics.stats.modify")) {
					if(p.hasPermission("basics.stats.modify")) {
						try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e) { e.printStackTrace(); }
						
					}
					int brokenBlocks = 0;
					try {
						//Parse string to integer
						brokenBlocks = Integer.parseInt(args[2]);
						//Set new BrokenBlocks
						cfg.set("Stats." + target.getName() + ".BrokenBlocks", brokenBlocks);
					} catch(NumberFormatException e) {
						//Log to console
						Main.cs.sendMessage(Main.prefix + "§c" + p.getName() + " tried to set " + target.getName() + "'s broken blocks to " + args[2]);
						API.msgHim(p, "§cYou have to set a number!");
						return true;
						
					}
					try { cfg.save(stats); } catch (IOException e) { e.printStackTrace(); }
					API.msgHim(p, "§6You have set §3" + target.getName() + "'s §6broken blocks to §2" + brokenBlocks);
					return true;
				}
			} else {
				// Reached for four or more arguments.
				API.wrongSyntax(p, "/stats <player>");
			}
			
			
			
		}
		
		
		
		
		
		
		
		// Non-player senders and every unmatched branch end here with false.
		return false;
	}
	/**
	 * On join, a player with no Stats entry gets Kills and Deaths of 0; the other counters stay
	 * absent, and getInt reads them back as 0.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e1) { e1.printStackTrace(); }
		//Check if sender has stats
		if(!cfg.isSet("Stats." + p.getName())) {
			//If no stats then add default values
			cfg.set("Stats." + p.getName() + ".Kills", 0);
			cfg.set("Stats." + p.getName() + ".Deaths", 0);
			try { cfg.save(stats); } catch (IOException e1) { e1.printStackTrace(); }
			
		}
	}
	/**
	 * Reloads the file and reads three counters (missing keys read as 0), then sends the stats to
	 * p. K/D is kills divided by deaths, so 7 kills and 2 deaths give 3.5. With 0 deaths K/D
	 * equals kills, so 7 kills give 7.0, which avoids a division by zero. Placed and broken blocks
	 * are stored but not shown.
	 */
	public void getStats(Player p, OfflinePlayer statsfrom) {
		
		try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e) { e.printStackTrace(); }
		this.kills = cfg.getInt("Stats." + statsfrom.getName() + ".Kills");
		this.tode = cfg.getInt("Stats." + statsfrom.getName() + ".Deaths");
		this.killedMobs = cfg.getInt("Stats." + statsfrom.getName() + ".KilledMobs");
		if(tode == 0) {
			kd = kills;
		} else {
			kd = (double) kills / tode;
		}
		p.sendMessage("§7" + statsfrom.getName() + "'s Stats:" + "\n");
		p.sendMessage("§7Kills: " + kills);
		p.sendMessage("§7Deaths: " + tode);
		p.sendMessage("§7K/D: " + kd);
		p.sendMessage("§7Killed mobs: " + killedMobs);
	}
	/**
	 * Adds one to the victim's Deaths, read fresh from disk, so a stored 4 becomes 5.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e1) { e1.printStackTrace(); }
		tode = cfg.getInt("Stats." + p.getName() + ".Deaths");
		tode++;
		cfg.set("Stats." + p.getName() + ".Deaths", tode);
		try { cfg.save(stats); } catch (IOException e1) { e1.printStackTrace(); }
	}
	/**
	 * A second handler for the same death event. It reloads and saves the file on its own, and
	 * credits a kill only when the killer is a player other than the victim; the instanceof test
	 * also rules out a null killer.
	 */
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if(p.getKiller() instanceof Player) {
			// A player recorded as their own killer gets no kill.
			if(p.getKiller() != p) {
				Player killer = p.getKiller();
				try { cfg.load(stats); } catch (IOException | InvalidConfigurationException e1) { e1.printStackTrace(); }
				kills = cfg.getInt("Stats." + killer.getName() + ".Kills");
				kills++;
				cfg.set("Stats." + killer.getName() + ".Kills", kills);
				try { cfg.save(stats); } catch (IOException e1) { e1.printStackTrace(); }
			}
		}
	}
}
