/*
 * Stand-in for Bukkit 1.8.8's BlockEvent.
 */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class BlockEvent extends Event {

	/**
	 * Bukkit's BlockEvent has no handler list of its own; here every block event shares this one.
	 */
	private static final HandlerList handlers = new HandlerList();
	protected final Block block;

	public BlockEvent(Block block) {
		this.block = block;
	}

	public final Block getBlock() {
		return block;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
