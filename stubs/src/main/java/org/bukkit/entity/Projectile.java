/*
 * Stand-in for Bukkit 1.8.8's Projectile.
 */
package org.bukkit.entity;

public interface Projectile extends Entity {
}
