/*
 * Players respawn at the spawn stored by /setspawn in plugins/Basics/spawn.yml, when that file
 * exists.
 */
package de.velberex.listeners;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * The player's current location object only serves as a container: the coordinates, yaw, pitch and
 * world are all overwritten from spawn.yml. A key missing from the file reads as 0. When the file
 * does not exist, the event is left alone and the server's own respawn point applies.
 */
public class PlayerRespawnListener implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		File spawn = new File("plugins/Basics", "spawn.yml");
		if (spawn.exists()) {
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(spawn);
			Location loc = e.getPlayer().getLocation();
			loc.setX(cfg.getDouble("Spawns.Spawn.X"));
			loc.setY(cfg.getDouble("Spawns.Spawn.Y"));
			loc.setZ(cfg.getDouble("Spawns.Spawn.Z"));
			loc.setYaw((float) cfg.getDouble("Spawns.Spawn.yaw"));
			loc.setPitch((float) cfg.getDouble("Spawns.Spawn.pitch"));
			loc.setWorld(Bukkit.getWorld(cfg.getString("Spawns.Spawn.world")));
			e.setRespawnLocation(loc);
		}
	}
}
