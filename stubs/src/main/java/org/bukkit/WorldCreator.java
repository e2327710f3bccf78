/*
 * Stand-in for Bukkit 1.8.8's WorldCreator: name and type of a world to load or create.
 */
package org.bukkit;

public class WorldCreator {

	private final String name;
	private WorldType type = WorldType.NORMAL;

	public WorldCreator(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public WorldCreator type(WorldType type) {
		this.type = type;
		return this;
	}

	public WorldType type() {
		return type;
	}

	/** The stand-in's worlds are flat, so no seed shapes them. */
	public WorldCreator seed(long seed) {
		return this;
	}

	public World createWorld() {
		return Bukkit.createWorld(this);
	}
}
