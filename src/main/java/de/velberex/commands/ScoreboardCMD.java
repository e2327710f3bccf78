/*
 * Toggles a sidebar of personal stats for the player. scoreboard.yml records who has the sidebar
 * on under Scoreboard.<name>, and stats.yml supplies Kills, Deaths and KilledMobs under
 * Stats.<name>. Turning it on reads the stats, builds the sidebar through sendScoreboard and saves
 * the flag. Turning it off deletes the flag, saves, and gives the player an empty scoreboard. Both
 * files are held in static configurations and are reloaded from disk during each command.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardCMD implements CommandExecutor, Listener {

	/**
	 * These static fields are loaded once when the class initialises and are shared by all
	 * instances and callers of sendScoreboard.
	 */
	public static File scoreboard = new File("plugins/Basics", "scoreboard.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(scoreboard);
	
	public static File stats = new File("plugins/Basics", "stats.yml");
	public static FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(stats);
	
	/**
	 * The instance fields only carry values from the stats read to sendScoreboard. kd is static
	 * and is overwritten by both onCommand and sendScoreboard.
	 */
	int kills = 0;
	int deaths = 0;
    static double kd = 0.0;
	int killedMobs = 0;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {

			Player p = (Player) sender;

					if (p.hasPermission("basics.scoreboard")) {

						if (args.length == 0) {

							// On first use this creates the file and a Scoreboard section before
							// the file is loaded.
							if (!scoreboard.exists()) {
								try {
									scoreboard.createNewFile();
									cfg.createSection("Scoreboard");
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							try {
								cfg.load(scoreboard);
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
								// If scoreboard.yml cannot be read, the command stops without
								// changing the toggle.
								return true;
							}
							if (!cfg.isSet("Scoreboard." + p.getName())) {
								
								//Loading stats
								
								try {
									// A failed stats load is only logged. getInt returns 0 for
									// keys that are missing, so the sidebar can show zeros.
									cfg1.load(stats);
								} catch (IOException | InvalidConfigurationException e) {
									e.printStackTrace();
								}
								
								cfg.set("Scoreboard." + p.getName(), "show");
								
								API.msgHim(p, Main.prefix + "§6You can now see the scoreboard!");
								
								kills = cfg1.getInt("Stats." + p.getName() + ".Kills");
								deaths = cfg1.getInt("Stats." + p.getName() + ".Deaths");     
								killedMobs = cfg1.getInt("Stats." + p.getName() + ".KilledMobs");
								
								if(deaths == 0) {
									// With zero deaths the K/D is the kill count itself, which
									// avoids dividing by zero. For example, 5 kills and 0 deaths
									// gives 5.0, while 5 kills and 2 deaths gives 2.5.
									kd = kills;
								} else {
									kd = (double) kills/deaths;
								}
								
								sendScoreboard(p, kills, deaths, killedMobs);

								try {
									cfg.save(scoreboard);
								} catch (IOException e) {
									e.printStackTrace();
								}
							} else if (cfg.isSet("Scoreboard." + p.getName()) ) {
								try {
									cfg.load(scoreboard);
								} catch (IOException | InvalidConfigurationException e) {
									e.printStackTrace();
								}
								// Setting the key to null deletes it, so the player counts as
								// having the sidebar off from now on.
								cfg.set("Scoreboard." + p.getName(), null);
								try {
									cfg.save(scoreboard);
									API.msgHim(p, Main.prefix + "§6You can no longer see the scoreboard!");
								} catch (IOException e) {
									e.printStackTrace();
								}

								// A fresh, empty scoreboard replaces the player's board, which
								// removes the sidebar.
								p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());

							}
						}
					} else {
						API.noPermissions(sender);
					}
				}
		
		return false;
	}

	
    /**
     * Builds a new scoreboard on every call. The sidebar lists higher scores first, so the scores
     * 0, -1, -2 and -3 put Kills, Deaths, K/D and Mobs killed in that order from top to bottom.
     * The values are part of each entry's text.
     */
    public static void sendScoreboard(Player p, int kills, int deaths, int killedMobs) {

		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("aaa", "bbb");

        obj.setDisplayName("§aYour Stats");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        Score score = null;
        score = obj.getScore("§7Kills: " + kills);
        score.setScore(0);
        
        Score score1 = null;
        score1 = obj.getScore("§7Deaths: " + deaths);
        score1.setScore(-1);
        
        if(deaths == 0) {
        	kd = kills;
        } else {
        	kd = (double) kills/deaths;
        }

        
        Score score2 = null;
        // kd is printed with Java's default double formatting, e.g. 2.5 or 0.3333333333333333.
        score2 = obj.getScore("§7K/D: " + kd);
        score2.setScore(-2);
 
        Score score3 = null;
        score3 = obj.getScore("§7Mobs killed: " + killedMobs);
        score3.setScore(-3);
        
        p.setScoreboard(board);

    }
}
