/*
 * Stand-in for Bukkit 1.8.8's SkullMeta: the owner of a player head.
 */
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

	boolean setOwner(String owner);
}
