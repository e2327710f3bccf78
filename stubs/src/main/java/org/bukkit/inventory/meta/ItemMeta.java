/*
 * Stand-in for Bukkit 1.8.8's ItemMeta: display name, lore, enchantments and flags of an item.
 */
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);

	void setLore(List<String> lore);

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	void addItemFlags(ItemFlag... flags);
}
