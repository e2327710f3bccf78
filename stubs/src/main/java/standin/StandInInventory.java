/*
 * Part of the stand-in server: an inventory of numbered slots with a title and a holder. An empty
 * slot holds null; addItem fills equal stacks up to their stack size, then empty slots.
 */
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

	private final InventoryHolder holder;
	private final String name;
	protected final ItemStack[] slots;

	public StandInInventory(InventoryHolder holder, int size, String name) {
		this.holder = holder;
		this.name = name;
		this.slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public InventoryHolder getHolder() {
		return holder;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		// Keeps the caller's stack object, so later changes to it show in the slot; CraftBukkit
		// stores a copy.
		slots[index] = item == null || item.getType() == Material.AIR ? null : item;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			// A null entry throws NullPointerException here, whereas Bukkit rejects it with
			// IllegalArgumentException.
			ItemStack item = items[i];
			int amount = item.getAmount();
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(item) && slots[s].getAmount() < item.getMaxStackSize()) {
					int moved = Math.min(amount, item.getMaxStackSize() - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] == null) {
					slots[s] = item.clone();
					slots[s].setAmount(Math.min(amount, item.getMaxStackSize()));
					amount -= slots[s].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	@Override
	public ItemStack[] getContents() {
		return slots.clone();
	}

	@Override
	public void setContents(ItemStack[] items) {
		if (items.length > slots.length) {
			throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
		}
		for (int i = 0; i < slots.length; i++) {
			setItem(i, i < items.length ? items[i] : null);
		}
	}

	@Override
	public void clear() {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = null;
		}
	}

	/** The filled slots, for the console's inv verb. */
	public String describe() {
		StringBuilder sb = new StringBuilder(name + ":");
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				sb.append(" ").append(i).append("=").append(org.bukkit.ChatColor.stripColor(slots[i].toString())).append(";");
			}
		}
		return sb.toString();
	}
}
