/*
 * Stand-in for Bukkit 1.8.8's BukkitRunnable.
 */
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
