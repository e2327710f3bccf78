/*
 * Stand-in for Bukkit 1.8.8's ScoreboardManager.
 */
package org.bukkit.scoreboard;

public interface ScoreboardManager {

	Scoreboard getNewScoreboard();
}
