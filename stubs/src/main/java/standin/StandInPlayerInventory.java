/*
 * Part of the stand-in server: a player's inventory, 36 slots, four armour slots (boots, leggings,
 * chestplate, helmet) and the held hotbar slot.
 */
package standin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {

	private final ItemStack[] armor = new ItemStack[4];
	private int held;

	public StandInPlayerInventory(Player player) {
		super(player, 36, "Inventory");
	}

	private void setArmor(int index, ItemStack item) {
		armor[index] = item == null || item.getType() == Material.AIR ? null : item;
	}

	@Override
	public ItemStack getHelmet() {
		return armor[3];
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		setArmor(3, helmet);
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		setArmor(2, chestplate);
	}

	@Override
	public void setLeggings(ItemStack leggings) {
		setArmor(1, leggings);
	}

	@Override
	public void setBoots(ItemStack boots) {
		setArmor(0, boots);
	}

	@Override
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	@Override
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < armor.length; i++) {
			setArmor(i, i < items.length ? items[i] : null);
		}
	}

	/** The held item, or an AIR stack for an empty hand. */
	@Override
	public ItemStack getItemInHand() {
		return slots[held] != null ? slots[held] : new ItemStack(Material.AIR);
	}

	@Override
	public void setItemInHand(ItemStack stack) {
		setItem(held, stack);
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		// No range check; Bukkit accepts only hotbar slots 0 to 8.
		held = slot;
	}

	@Override
	public String describe() {
		StringBuilder sb = new StringBuilder(super.describe() + " held " + held + "; armour:");
		for (ItemStack a : armor) {
			if (a != null) {
				sb.append(" ").append(org.bukkit.ChatColor.stripColor(a.toString())).append(";");
			}
		}
		return sb.toString();
	}
}
