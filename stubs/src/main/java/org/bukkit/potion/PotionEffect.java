/*
 * Stand-in for Bukkit 1.8.8's PotionEffect.
 */
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this(type, duration, amplifier, false);
	}

	/**
	 * Drops ambient, which Bukkit keeps for isAmbient.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type + ":" + duration + "t*" + (amplifier + 1);
	}
}
