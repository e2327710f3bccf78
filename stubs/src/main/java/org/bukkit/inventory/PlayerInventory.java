/*
 * Stand-in for Bukkit 1.8.8's PlayerInventory: 36 slots, armour and the held slot.
 */
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);

	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);

	ItemStack getItemInHand();

	void setItemInHand(ItemStack stack);
}
