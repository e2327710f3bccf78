/*
 * Stand-in for Bukkit 1.8.8's Cancellable (the flag itself is kept by Event).
 */
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
