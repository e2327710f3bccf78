/*
 * Stand-in for Bukkit 1.8.8's Color: an RGB value, as leather armour is dyed.
 */
package org.bukkit;

public final class Color {

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color((red << 16) | (green << 8) | blue);
	}

	public static Color fromRGB(int rgb) {
		return new Color(rgb);
	}

	public int asRGB() {
		return rgb;
	}
}
