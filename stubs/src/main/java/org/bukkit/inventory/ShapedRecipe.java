/*
 * Stand-in for Bukkit 1.8.8's ShapedRecipe: rows of key characters and the material of each key.
 */
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapedRecipe shape(String... shape) {
		rows = shape.clone();
		return this;
	}

	/**
	 * Takes any key without checking that it appears in the shape, unlike Bukkit.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public String[] getShape() {
		return rows.clone();
	}

	public Map<Character, Material> getIngredients() {
		return ingredients;
	}

	@Override
	public ItemStack getResult() {
		return result.clone();
	}
}
