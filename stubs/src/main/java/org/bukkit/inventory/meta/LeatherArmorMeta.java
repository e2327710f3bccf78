/*
 * Stand-in for Bukkit 1.8.8's LeatherArmorMeta: the dye of leather armour.
 */
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {

	void setColor(Color color);
}
