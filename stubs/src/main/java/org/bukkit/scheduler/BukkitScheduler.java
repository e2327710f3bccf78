/*
 * Stand-in for Bukkit 1.8.8's BukkitScheduler: tasks run on server ticks.
 */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	void cancelTasks(Plugin plugin);

}
