/*
 * Stand-in for Bukkit 1.8.8's Player: a CommandSender, an OfflinePlayer, a HumanEntity and so a
 * LivingEntity.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/**
 * This stub leaves out Bukkit's Conversable and PluginMessageRecipient parents, so a Player here
 * is not one of those.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

	String getDisplayName();

	void setDisplayName(String name);

	void setPlayerListName(String name);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void setFoodLevel(int value);

	void giveExpLevels(int amount);

	int getLevel();

	void kickPlayer(String message);

	boolean performCommand(String command);

	void chat(String msg);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void setScoreboard(Scoreboard scoreboard);

	void sendTitle(String title, String subtitle);
}
