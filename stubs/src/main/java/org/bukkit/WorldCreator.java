/*
 * Stand-in for Bukkit 1.8.8's WorldCreator: name, type and seed of a world to load or create.
 */
package org.bukkit;

public class WorldCreator {

	private final String name;
	private WorldType type = WorldType.NORMAL;
	private long seed;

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

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}

	public long seed() {
		return seed;
	}

	public World createWorld() {
		return Bukkit.createWorld(this);
	}
}
