// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration implements ConfigurationSection {
	private final Map<?, ?> map;

	/**
	 * Wraps a parsed YAML map directly; Bukkit's FileConfiguration is abstract and has no such
	 * constructor.
	 */
	public FileConfiguration(Map<?, ?> map) {
		this.map = map;
	}

	private Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) {
			o = o instanceof Map<?, ?> m ? m.get(key) : null;
		}
		return o;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	/**
	 * Non-string values give null here, whereas Bukkit returns their toString() and gives null
	 * only for a missing value.
	 */
	public String getString(String path) {
		return get(path) instanceof String s ? s : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map<?, ?> m ? new FileConfiguration(m) : null;
	}
}
