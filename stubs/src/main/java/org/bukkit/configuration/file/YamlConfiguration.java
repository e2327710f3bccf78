/*
 * Stand-in for Bukkit 1.8.8's YamlConfiguration: the YAML text is written and read by SnakeYAML.
 * An ItemStack is kept as a mapping tagged !item (type, amount, damage, meta); arrays of them as
 * sequences, so kits and backpacks survive a save and a load.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.AbstractConstruct;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.nodes.MappingNode;
import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

import standin.StandInMeta;

public class YamlConfiguration extends FileConfiguration {

	private static final Tag ITEM = new Tag("!item");

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			// A file that is not valid YAML is only printed to standard output here, whereas
			// Bukkit logs it at SEVERE through its logger; a missing file stays silent in both.
			System.out.println("Cannot load " + file + ": " + e);
		}
		return config;
	}

	@Override
	protected String saveToString(Map<String, Object> values) {
		return yaml().dump(values);
	}

	@Override
	protected Map<?, ?> loadFromString(String contents) throws InvalidConfigurationException {
		Object loaded;
		try {
			loaded = yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		if (loaded != null && !(loaded instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a Map.");
		}
		return loaded == null ? new LinkedHashMap<String, Object>() : (Map<?, ?>) loaded;
	}

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Representer representer = new Representer(options) {
			{
				// Items are written as a mapping tagged !item, whereas Bukkit stores an ItemStack
				// through ConfigurationSerializable with a "==" type key, so files from either
				// side do not read back in the other.
				representers.put(ItemStack.class, data -> {
					ItemStack item = (ItemStack) data;
					Map<String, Object> map = new LinkedHashMap<String, Object>();
					map.put("type", item.getType().name());
					map.put("amount", item.getAmount());
					map.put("damage", (int) item.getDurability());
					if (item.hasItemMeta()) {
						map.put("meta", ((StandInMeta) item.getItemMeta()).serialize());
					}
					return representMapping(ITEM, map, DumperOptions.FlowStyle.BLOCK);
				});
			}
		};
		return new Yaml(new ItemConstructor(), representer, options);
	}

	private static class ItemConstructor extends SafeConstructor {

		ItemConstructor() {
			super(new LoaderOptions());
			yamlConstructors.put(ITEM, new AbstractConstruct() {
				@Override
				public Object construct(Node node) {
					Map<Object, Object> map = constructMapping((MappingNode) node);
					ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"),
							((Integer) map.get("damage")).shortValue());
					if (map.get("meta") != null) {
						item.setItemMeta(StandInMeta.deserialize((Map<?, ?>) map.get("meta")));
					}
					return item;
				}
			});
		}
	}
}
