/*
 * Stand-in for Bukkit 1.8.8's Sign block state: its four lines.
 */
package org.bukkit.block;

public interface Sign extends BlockState {

	String getLine(int index);

	void setLine(int index, String line);
}
