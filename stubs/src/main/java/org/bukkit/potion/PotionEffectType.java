/*
 * Stand-in for Bukkit 1.8.8's PotionEffectType: the effect types the plugin names, found by name.
 */
package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

public final class PotionEffectType {

	private static final Map<String, PotionEffectType> BY_NAME = new HashMap<String, PotionEffectType>();

	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING");
	public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE");
	public static final PotionEffectType HARM = new PotionEffectType("HARM");
	public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION");
	public static final PotionEffectType HUNGER = new PotionEffectType("HUNGER");
	public static final PotionEffectType WEAKNESS = new PotionEffectType("WEAKNESS");
	public static final PotionEffectType POISON = new PotionEffectType("POISON");
	public static final PotionEffectType WITHER = new PotionEffectType("WITHER");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
		BY_NAME.put(name, this);
	}

	public String getName() {
		return name;
	}

	/**
	 * Knows only the ten types above, so other Bukkit names such as REGENERATION give null; a null
	 * name throws NullPointerException, not Bukkit's IllegalArgumentException.
	 */
	public static PotionEffectType getByName(String name) {
		return BY_NAME.get(name.toUpperCase(java.util.Locale.ROOT));
	}

	@Override
	public String toString() {
		return name;
	}
}
