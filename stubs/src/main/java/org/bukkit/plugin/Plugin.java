/*
 * Stand-in for Bukkit 1.8.8's Plugin.
 */
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	String getName();

	boolean isEnabled();

	File getDataFolder();

	FileConfiguration getConfig();

	void reloadConfig();
}
