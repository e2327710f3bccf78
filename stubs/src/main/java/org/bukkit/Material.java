/*
 * Stand-in for Bukkit 1.8.8's Material: the materials the plugin and its jobs use, each with its
 * 1.8 numeric id (ids under 256 are blocks) and how many fit in one stack.
 */
package org.bukkit;

public enum Material {
	AIR(0),
	STONE(1),
	GRASS(2),
	DIRT(3),
	BEDROCK(7),
	CHEST(54),
	SIGN_POST(63, 16),
	STONE_PLATE(70),
	BARRIER(166),
	ARROW(262),
	WOOD_SWORD(268, 1),
	STONE_SWORD(272, 1),
	STONE_SPADE(273, 1),
	STONE_PICKAXE(274, 1),
	STONE_AXE(275, 1),
	DIAMOND_SWORD(276, 1),
	STICK(280),
	MUSHROOM_SOUP(282, 1),
	FEATHER(288),
	STONE_HOE(291, 1),
	BREAD(297),
	LEATHER_HELMET(298, 1),
	LEATHER_CHESTPLATE(299, 1),
	LEATHER_LEGGINGS(300, 1),
	LEATHER_BOOTS(301, 1),
	DIAMOND_HELMET(310, 1),
	DIAMOND_CHESTPLATE(311, 1),
	DIAMOND_LEGGINGS(312, 1),
	DIAMOND_BOOTS(313, 1),
	LEATHER(334),
	WATCH(347),
	INK_SACK(351),
	EYE_OF_ENDER(381),
	WRITTEN_BOOK(387, 16),
	SKULL_ITEM(397),
	NETHER_STAR(399);

	private final int id;
	private final int maxStack;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int maxStack) {
		this.id = id;
		this.maxStack = maxStack;
	}

	public int getMaxStackSize() {
		return maxStack;
	}

	public boolean isBlock() {
		return id > 0 && id < 256;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
