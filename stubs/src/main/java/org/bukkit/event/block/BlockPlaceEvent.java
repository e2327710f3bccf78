/*
 * Stand-in for Bukkit 1.8.8's BlockPlaceEvent.
 */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {

	private final Player player;

	/**
	 * Unlike Bukkit, no item in hand or block placed against is kept.
	 */
	public BlockPlaceEvent(Block placedBlock, Player thePlayer) {
		super(placedBlock);
		this.player = thePlayer;
	}

	public Player getPlayer() {
		return player;
	}
}
