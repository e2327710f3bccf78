/*
 * Stand-in for Bukkit 1.8.8's JavaPlugin: a plugin's name, data folder (plugins/<name>), its
 * config.yml there, its commands from plugin.yml, and onEnable/onDisable when it is switched.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin, CommandExecutor {

	private Server server;
	private String name;
	private File dataFolder;
	private boolean enabled;
	private FileConfiguration config;

	/** Called by the server that loaded the plugin, before it is enabled. */
	public final void init(Server server, String name) {
		this.server = server;
		this.name = name;
		this.dataFolder = new File("plugins", name);
	}

	@Override
	public final String getName() {
		return name;
	}

	public final Server getServer() {
		return server;
	}

	@Override
	public final File getDataFolder() {
		return dataFolder;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	/** Switches the plugin on or off, calling onEnable or onDisable when the state changes. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	@Override
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.out.println("Could not save config.yml of " + name + ": " + e);
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
