/*
 * Stand-in for Bukkit 1.8.8's Arrow.
 */
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
