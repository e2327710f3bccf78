/*
 * Stand-in for Bukkit 1.8.8's BlockBreakEvent.
 */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Bukkit extends BlockExpEvent here; this stub extends BlockEvent, so it has no experience to
 * drop.
 */
public class BlockBreakEvent extends BlockEvent implements Cancellable {

	private final Player player;

	public BlockBreakEvent(Block theBlock, Player player) {
		super(theBlock);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
