/*
 * Stand-in for Bukkit 1.8.8's Block: one block of a world.
 */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Material getType();

	void setType(Material type);

	void setData(byte data);

	Block getRelative(BlockFace face);

	BlockState getState();

	int getX();

	int getY();

	int getZ();
}
