/*
 * Builds a wooden sword named "OneHit-Sword" in red and gold, with Sharpness 1000 and its
 * enchantment and attribute tooltips hidden. It registers a shaped recipe that makes this sword
 * from nether stars and sticks. The class implements Listener but declares no handlers, and
 * loadRecipe must be called for the recipe to exist.
 */
package de.velberex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class OneHitSword implements Listener
{
	public static void loadRecipe()
	{
		ShapedRecipe recipe = new ShapedRecipe(oneHitSword());
		// The top two rows are six nether stars and the bottom row is three sticks.
		recipe.shape("NNN", "NNN", "SSS");
		recipe.setIngredient('N', Material.NETHER_STAR);
		recipe.setIngredient('S', Material.STICK);
		Bukkit.addRecipe(recipe);
	}

	private static ItemStack oneHitSword()
	{
		ItemStack item = new ItemStack(Material.WOOD_SWORD);
		ItemMeta imeta = item.getItemMeta();

		imeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lOneHit-&6&lSword"));
		imeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		imeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

		item.setItemMeta(imeta);
		// addUnsafeEnchantment skips the normal level limit, so level 1000 is accepted.
		// HIDE_ENCHANTS keeps this level off the tooltip.
		item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1000);
		item.setDurability((short) 57);
		return item;
	}
}
