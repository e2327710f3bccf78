/*
 * Part of the stand-in server: the one kind of item meta it hands out, which serves as every meta
 * type the plugin casts to (skull, book, leather armour). Copied on get and set, compared by value.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInMeta implements SkullMeta, BookMeta, LeatherArmorMeta, Cloneable {

	private String displayName;
	private List<String> lore;
	private Map<String, Integer> enchants = new LinkedHashMap<String, Integer>();
	private Set<ItemFlag> flags = new LinkedHashSet<ItemFlag>();
	private String owner;
	private String author;
	private String title;
	private List<String> pages = new ArrayList<String>();
	private Color color;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		// Returns the live list; Bukkit returns a copy.
		return lore;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public Map<String, Integer> getEnchants() {
		// A live, mutable map keyed by enchantment name; Bukkit's is an immutable copy keyed by
		// Enchantment.
		return enchants;
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// ignoreLevelRestriction is ignored; Bukkit refuses a level outside the enchantment's
		// range unless it is set.
		return !Objects.equals(enchants.put(ench.getName(), level), level);
	}

	@Override
	public void addItemFlags(ItemFlag... add) {
		flags.addAll(Arrays.asList(add));
	}

	public String getOwner() {
		return owner;
	}

	@Override
	public boolean setOwner(String owner) {
		this.owner = owner;
		// Always true; Bukkit returns false for a name over 16 characters.
		return true;
	}

	@Override
	public void setAuthor(String author) {
		this.author = author;
	}

	@Override
	public boolean setTitle(String title) {
		this.title = title;
		return true;
	}

	@Override
	public void addPage(String... add) {
		pages.addAll(Arrays.asList(add));
	}

	@Override
	public void setColor(Color color) {
		this.color = color;
	}

	public boolean isEmpty() {
		return serialize().isEmpty();
	}

	/** The set fields by name, as plain values, for YAML. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		putIf(map, "name", displayName);
		putIf(map, "lore", lore);
		putIf(map, "enchants", enchants.isEmpty() ? null : new LinkedHashMap<String, Integer>(enchants));
		List<String> flagNames = new ArrayList<String>();
		for (ItemFlag f : flags) {
			flagNames.add(f.name());
		}
		putIf(map, "flags", flagNames.isEmpty() ? null : flagNames);
		putIf(map, "owner", owner);
		putIf(map, "author", author);
		putIf(map, "title", title);
		putIf(map, "pages", pages.isEmpty() ? null : new ArrayList<String>(pages));
		putIf(map, "color", color == null ? null : color.asRGB());
		return map;
	}

	private static void putIf(Map<String, Object> map, String key, Object value) {
		if (value != null) {
			map.put(key, value);
		}
	}

	@SuppressWarnings("unchecked")
	public static StandInMeta deserialize(Map<?, ?> map) {
		StandInMeta meta = new StandInMeta();
		meta.displayName = (String) map.get("name");
		meta.setLore((List<String>) map.get("lore"));
		if (map.get("enchants") != null) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) map.get("enchants")).entrySet()) {
				meta.enchants.put(String.valueOf(e.getKey()), (Integer) e.getValue());
			}
		}
		if (map.get("flags") != null) {
			for (Object f : (List<?>) map.get("flags")) {
				meta.flags.add(ItemFlag.valueOf((String) f));
			}
		}
		meta.owner = (String) map.get("owner");
		meta.author = (String) map.get("author");
		meta.title = (String) map.get("title");
		if (map.get("pages") != null) {
			meta.pages.addAll((List<String>) map.get("pages"));
		}
		meta.color = map.get("color") == null ? null : Color.fromRGB((Integer) map.get("color"));
		return meta;
	}

	@Override
	public StandInMeta clone() {
		return deserialize(serialize());
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StandInMeta && serialize().equals(((StandInMeta) o).serialize());
	}

	@Override
	public int hashCode() {
		return serialize().hashCode();
	}

	@Override
	public String toString() {
		return serialize().toString();
	}
}
