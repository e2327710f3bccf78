/*
 * Stand-in for the Bukkit 1.8.8 Server interface: the members that Bukkit and the plugin call.
 */
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * This stub declares only some of Bukkit's Server members, so a call to any other Server member
 * will not compile against it.
 */
public interface Server {

	PluginManager getPluginManager();

	ConsoleCommandSender getConsoleSender();

	BukkitScheduler getScheduler();

	Collection<? extends Player> getOnlinePlayers();

	int broadcastMessage(String message);

	int broadcast(String message, String permission);

	Player getPlayer(String name);

	Player getPlayerExact(String name);

	OfflinePlayer getOfflinePlayer(String name);

	World getWorld(String name);

	List<World> getWorlds();

	World createWorld(WorldCreator creator);

	File getWorldContainer();

	int getMaxPlayers();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	boolean addRecipe(Recipe recipe);

	void reload();

	ScoreboardManager getScoreboardManager();

	PluginCommand getPluginCommand(String name);
}
