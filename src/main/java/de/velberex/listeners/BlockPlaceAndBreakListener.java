/*
 * Counts broken blocks, placed blocks and mob kills for each player in plugins/Basics/stats.yml
 * under Stats.<player name>.<counter>, but only for players in survival or adventure mode. Each
 * counting handler reloads the file, reads the counter (seeding 0 when it is absent), adds one,
 * writes the counter back and saves. This keeps the file on disk as the record between events. Mob
 * kills go through PlayerKillMobEvent: onEntityKill fires it for a non-player victim with a player
 * killer, and onMobKill does the counting.
 */
package de.velberex.listeners;

import de.velberex.events.PlayerKillMobEvent;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class BlockPlaceAndBreakListener implements Listener
{
	File stats = new File("plugins/Basics", "stats.yml");
	/**
	 * The file is loaded here at construction, but every handler reloads it before reading.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(stats);

	/**
	 * These fields hold a value only between the read and the write inside one handler call.
	 */
	int brokenBlocks;
	int placedBlocks;
	int killedMobs;

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e)
	{
		if (e.getPlayer() instanceof Player)
		{
			Player p = e.getPlayer();
			if (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE)
			{
				try
				{
					cfg.load(stats);
				}
				catch (IOException | InvalidConfigurationException e1)
				{
					e1.printStackTrace();
				}
				// A missing counter is seeded with 0, so the first break stores 1 (absent, then 0,
				// then 0 + 1).
				if (!cfg.isSet("Stats." + p.getName() + ".BrokenBlocks"))
				{
					cfg.set("Stats." + p.getName() + ".BrokenBlocks", 0);
				}
				// Counters are keyed by player name, so they follow the name rather than the
				// account.
				brokenBlocks = cfg.getInt("Stats." + p.getName() + ".BrokenBlocks");
				brokenBlocks++;
				cfg.set("Stats." + p.getName() + ".BrokenBlocks", brokenBlocks);
				try
				{
					cfg.save(stats);
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e)
	{
		if (e.getPlayer() instanceof Player)
		{
			Player p = e.getPlayer();
			if (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE)
			{
				try
				{
					cfg.load(stats);
				}
				catch (IOException | InvalidConfigurationException e1)
				{
					e1.printStackTrace();
				}
				if (!cfg.isSet("Stats." + p.getName() + ".PlacedBlocks"))
				{
					cfg.set("Stats." + p.getName() + ".PlacedBlocks", 0);
				}
				placedBlocks = cfg.getInt("Stats." + p.getName() + ".PlacedBlocks");
				placedBlocks++;
				cfg.set("Stats." + p.getName() + ".PlacedBlocks", placedBlocks);
				try
				{
					cfg.save(stats);
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		}
	}

	@EventHandler
	public void onEntityKill(EntityDeathEvent e)
	{
		if (e.getEntity().getKiller() instanceof Player)
		{
			Player p = e.getEntity().getKiller();
			// Excluding player victims keeps player kills out of KilledMobs.
			if ((p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) && !(e.getEntity() instanceof Player))
			{
				Bukkit.getPluginManager().callEvent(new PlayerKillMobEvent(e.getEntity()));
			}
		}
	}

	@EventHandler
	public void onMobKill(PlayerKillMobEvent e)
	{
		// The killer is read again from the dead entity, and counting continues only when the
		// entity is not its own killer.
		if (e.getEntity() != e.getEntity().getKiller())
		{
			Player p = e.getEntity().getKiller();
			if (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE)
			{
				try
				{
					cfg.load(stats);
				}
				catch (IOException | InvalidConfigurationException e1)
				{
					e1.printStackTrace();
				}
				if (!cfg.isSet("Stats." + p.getName() + ".KilledMobs"))
				{
					cfg.set("Stats." + p.getName() + ".KilledMobs", 0);
				}
				killedMobs = cfg.getInt("Stats." + p.getName() + ".KilledMobs");
				killedMobs++;
				cfg.set("Stats." + p.getName() + ".KilledMobs", killedMobs);
				try
				{
					cfg.save(stats);
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		}
	}
}
