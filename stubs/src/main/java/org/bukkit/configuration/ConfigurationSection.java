/*
 * Stand-in for Bukkit 1.8.8's ConfigurationSection: what the plugin asks of a section.
 */
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	Set<String> getKeys(boolean deep);
}
