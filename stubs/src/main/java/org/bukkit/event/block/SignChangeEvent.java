/*
 * Stand-in for Bukkit 1.8.8's SignChangeEvent: the lines a player wrote on a sign.
 */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Unlike Bukkit, this stub has no getHandlerList of its own and inherits its handler list from
 * BlockEvent.
 */
public class SignChangeEvent extends BlockEvent implements Cancellable {

	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Block theBlock, Player thePlayer, String[] theLines) {
		super(theBlock);
		this.player = thePlayer;
		this.lines = theLines;
	}

	public Player getPlayer() {
		return player;
	}

	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
