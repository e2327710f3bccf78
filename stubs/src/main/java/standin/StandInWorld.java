/*
 * Part of the stand-in server: a world with a flat ground (bedrock at y 0, dirt, grass at y 3),
 * the blocks set on it, sign lines, time, weather, spawn and the entities lying about.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps block types, sign lines, time, weather, spawn and dropped entities in memory, with nothing
 * saved. Unset coordinates fall back to the fixed layered ground, and each getBlockAt call makes a
 * fresh view that reads and writes those maps.
 */
public class StandInWorld implements World {

	private final StandInServer server;
	private final String name;
	private long time;
	private boolean storm;
	private boolean thundering;
	private Location spawn;
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private final Map<String, String[]> signs = new HashMap<String, String[]>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
		this.spawn = new Location(this, 0.5, 4, 0.5);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setTime(long time) {
		this.time = time;
	}

	public long getTime() {
		return time;
	}

	@Override
	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	@Override
	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	@Override
	public Location getSpawnLocation() {
		return spawn.clone();
	}

	@Override
	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	@Override
	public int getHighestBlockYAt(int x, int z) {
		for (int y = 255; y >= 0; y--) {
			if (typeAt(x, y, z) != Material.AIR) {
				return y + 1;
			}
		}
		return 0;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new StandInBlock(x, y, z);
	}

	@Override
	public Item dropItem(Location location, ItemStack item) {
		StandInEntity.Dropped dropped = new StandInEntity.Dropped(server, location, item);
		entities.add(dropped);
		server.print("[" + name + "] dropped " + item);
		return dropped;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	public Material typeAt(int x, int y, int z) {
		Material set = blocks.get(key(x, y, z));
		if (set != null) {
			return set;
		}
		return y == 0 ? Material.BEDROCK : y == 1 || y == 2 ? Material.DIRT : y == 3 ? Material.GRASS : Material.AIR;
	}

	public String[] signLines(int x, int y, int z) {
		return signs.get(key(x, y, z));
	}

	public void setSignLines(int x, int y, int z, String[] lines) {
		signs.put(key(x, y, z), lines.clone());
	}

	public List<String> describe() {
		return Arrays.asList(name + ": time " + time + ", storm " + storm + ", thundering " + thundering + ", spawn " + spawn);
	}

	/** A block of this world, read and written through to the world. */
	public class StandInBlock implements Block {

		private final int x;
		private final int y;
		private final int z;

		StandInBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public Material getType() {
			return typeAt(x, y, z);
		}

		@Override
		public void setType(Material type) {
			blocks.put(key(x, y, z), type);
			signs.remove(key(x, y, z));
		}

		/**
		 * This stub ignores the data value, unlike Bukkit, where setData stores it on the block;
		 * no block data is kept anywhere here.
		 */
		@Override
		public void setData(byte data) {
		}

		@Override
		public Block getRelative(BlockFace face) {
			return new StandInBlock(x + face.getModX(), y + face.getModY(), z + face.getModZ());
		}

		/** A copy of the sign's lines for a sign, which update() writes back; a plain state otherwise. */
		@Override
		public BlockState getState() {
			if (getType() != Material.SIGN_POST) {
				return new BlockState() {
					@Override
					public boolean update() {
						return true;
					}
				};
			}
			final String[] lines = signs.containsKey(key(x, y, z)) ? signs.get(key(x, y, z)).clone() : new String[] {"", "", "", ""};
			return new Sign() {
				@Override
				public String getLine(int index) {
					return lines[index];
				}

				@Override
				public void setLine(int index, String line) {
					lines[index] = line;
				}

				@Override
				public boolean update() {
					setSignLines(x, y, z, lines);
					return true;
				}
			};
		}

		@Override
		public int getX() {
			return x;
		}

		@Override
		public int getY() {
			return y;
		}

		@Override
		public int getZ() {
			return z;
		}
	}
}
