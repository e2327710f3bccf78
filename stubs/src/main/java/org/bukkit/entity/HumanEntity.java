/*
 * Stand-in for Bukkit 1.8.8's HumanEntity: a player's body, inventories and game mode.
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Bukkit inherits hasPermission and isOp through Permissible; this stub declares them here and
 * leaves out the other parent interfaces.
 */
public interface HumanEntity extends LivingEntity, InventoryHolder {

	String getName();

	@Override
	PlayerInventory getInventory();

	Inventory getEnderChest();

	InventoryView openInventory(Inventory inventory);

	InventoryView openWorkbench(Location location, boolean force);

	InventoryView getOpenInventory();

	void closeInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	boolean hasPermission(String name);

	boolean isOp();
}
