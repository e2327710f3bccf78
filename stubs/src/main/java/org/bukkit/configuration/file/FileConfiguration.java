/*
 * Stand-in for Bukkit 1.8.8's FileConfiguration: a configuration saved to and loaded from a file,
 * with defaults that get() falls back to and that count as set and are saved once copyDefaults is on.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {

	private final MemorySection defaults = new MemorySection();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}

	@Override
	public Object get(String path, Object def) {
		// An explicit def only counts when the defaults also lack the path, so a registered
		// default wins over it; in Bukkit, get(path, def) returns def and only get(path) falls
		// back to the defaults.
		return super.get(path, defaults.get(path, def));
	}

	@Override
	public boolean isSet(String path) {
		return super.get(path, null) != null || (options.copyDefaults() && defaults.get(path) != null);
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		if (options.copyDefaults()) {
			keys.addAll(defaults.getKeys(deep));
		}
		keys.addAll(super.getKeys(deep));
		return keys;
	}

	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		Files.write(file.toPath(), saveToString(toMap(this, options.copyDefaults() ? defaults : null)).getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		map.clear();
		for (java.util.Map.Entry<?, ?> e : loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).entrySet()) {
			set(String.valueOf(e.getKey()), e.getValue());
		}
	}

	protected abstract String saveToString(java.util.Map<String, Object> values);

	protected abstract java.util.Map<?, ?> loadFromString(String contents) throws InvalidConfigurationException;
}
