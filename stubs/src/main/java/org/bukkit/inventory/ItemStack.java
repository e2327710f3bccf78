/*
 * Stand-in for Bukkit 1.8.8's ItemStack: type, amount, durability and meta. getItemMeta() gives a
 * copy and setItemMeta keeps a copy; equals compares type, amount, durability and meta.
 */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInMeta;

public class ItemStack implements Cloneable {

	private final Material type;
	private int amount;
	private short durability;
	private StandInMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(int type, int amount, short damage) {
		this(Material.getMaterial(type), amount, damage);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new StandInMeta() : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Always reports success and casts to StandInMeta, whereas Bukkit returns false when the
		// meta does not apply to the material.
		meta = itemMeta == null || ((StandInMeta) itemMeta).isEmpty() ? null : ((StandInMeta) itemMeta).clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		ItemMeta m = getItemMeta();
		m.addEnchant(enchantment, level, true);
		setItemMeta(m);
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability && Objects.equals(meta, other.meta);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && amount == ((ItemStack) o).amount && isSimilar((ItemStack) o);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta == null ? null : meta.clone();
		return copy;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (durability != 0 ? " damage " + durability : "") + (meta != null ? " " + meta : "");
	}
}
