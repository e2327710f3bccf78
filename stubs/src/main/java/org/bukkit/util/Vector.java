/*
 * Stand-in for Bukkit 1.8.8's Vector: a mutable 3D vector; the operations change it and return it.
 */
package org.bukkit.util;

public class Vector {

	private double x;
	private double y;
	private double z;

	public Vector() {
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector subtract(Vector v) {
		x -= v.x;
		y -= v.y;
		z -= v.z;
		return this;
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public Vector normalize() {
		return multiply(1 / length());
	}

	@Override
	public String toString() {
		// Rounds to two decimals, whereas Bukkit prints each coordinate in full.
		return String.format(java.util.Locale.ROOT, "%.2f,%.2f,%.2f", x, y, z);
	}
}
