/*
 * Stand-in for Bukkit 1.8.8's BlockState: a copy of a block's state that update() writes back.
 */
package org.bukkit.block;

public interface BlockState {

	boolean update();
}
