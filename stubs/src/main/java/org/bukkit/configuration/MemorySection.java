/*
 * Stand-in for Bukkit 1.8.8's MemorySection: values in nested sections, addressed by paths whose
 * parts are joined with dots ("Stats.Alice.Kills").
 */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public Object get(String path) {
		return get(path, null);
	}

	public Object get(String path, Object def) {
		// The path separator is always a dot in this stub, whereas Bukkit lets
		// options().pathSeparator() change it, so a key that contains a dot is split into nested
		// sections here.
		int dot = path.indexOf('.');
		if (dot < 0) {
			Object value = map.get(path);
			return value == null ? def : value;
		}
		Object child = map.get(path.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1), def) : def;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value instanceof Map ? section((Map<?, ?>) value) : value);
			}
			return;
		}
		String key = path.substring(0, dot);
		Object child = map.get(key);
		if (!(child instanceof MemorySection)) {
			if (value == null) {
				return;
			}
			child = new MemorySection();
			map.put(key, child);
		}
		((MemorySection) child).set(path.substring(dot + 1), value);
	}

	static MemorySection section(Map<?, ?> values) {
		MemorySection section = new MemorySection();
		for (Map.Entry<?, ?> e : values.entrySet()) {
			section.set(String.valueOf(e.getKey()), e.getValue());
		}
		return section;
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public MemorySection createSection(String path) {
		MemorySection section = new MemorySection();
		set(path, section);
		return section;
	}

	public MemorySection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof MemorySection ? (MemorySection) value : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/**
	 * Any non-null element is turned into text with toString here, while Bukkit keeps only strings
	 * and primitive wrappers and skips other objects such as maps.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				if (o != null) {
					list.add(o.toString());
				}
			}
		}
		return list;
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			keys.add(e.getKey());
			if (deep && e.getValue() instanceof MemorySection) {
				for (String sub : ((MemorySection) e.getValue()).getKeys(true)) {
					keys.add(e.getKey() + "." + sub);
				}
			}
		}
		return keys;
	}

	/** The values as plain nested maps, with the defaults' values under them where given. */
	protected static Map<String, Object> toMap(MemorySection section, MemorySection defaults) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (defaults != null) {
			out.putAll(toMap(defaults, null));
		}
		for (Map.Entry<String, Object> e : section.map.entrySet()) {
			Object value = e.getValue();
			Object def = defaults == null ? null : defaults.map.get(e.getKey());
			out.put(e.getKey(), value instanceof MemorySection
					? toMap((MemorySection) value, def instanceof MemorySection ? (MemorySection) def : null) : value);
		}
		return out;
	}
}
