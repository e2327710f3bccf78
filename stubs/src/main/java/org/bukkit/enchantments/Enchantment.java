/*
 * Stand-in for Bukkit 1.8.8's Enchantment: the enchantments the plugin names, found by name.
 */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public final class Enchantment {

	private static final Map<String, Enchantment> BY_NAME = new HashMap<String, Enchantment>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");
	public static final Enchantment PROTECTION_FIRE = new Enchantment("PROTECTION_FIRE");
	public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL");
	public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment("PROTECTION_EXPLOSIONS");
	public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE");
	public static final Enchantment WATER_WORKER = new Enchantment("WATER_WORKER");
	public static final Enchantment THORNS = new Enchantment("THORNS");
	public static final Enchantment DEPTH_STRIDER = new Enchantment("DEPTH_STRIDER");
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");
	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT");
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS");
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
	public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	public static final Enchantment LUCK = new Enchantment("LUCK");
	public static final Enchantment LURE = new Enchantment("LURE");
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
	public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK");
	public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE");
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
		BY_NAME.put(name, this);
	}

	public String getName() {
		return name;
	}

	/**
	 * A 1.8.8 name without a constant here, such as OXYGEN, DAMAGE_UNDEAD or LOOT_BONUS_BLOCKS,
	 * gives null in this stub, unlike Bukkit, which registers it.
	 */
	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
