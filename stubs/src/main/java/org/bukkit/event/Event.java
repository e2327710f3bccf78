/*
 * Stand-in for Bukkit 1.8.8's Event. The stand-in server hands an event to every @EventHandler
 * whose parameter type accepts it, so the handler lists are not consulted. The cancelled flag
 * lives here for the events that are Cancellable.
 */
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public String getEventName() {
		return getClass().getSimpleName();
	}

	public abstract HandlerList getHandlers();

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
