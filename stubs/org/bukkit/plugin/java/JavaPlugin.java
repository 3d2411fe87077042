// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	public Server server;
	public FileConfiguration config;

	public Server getServer() {
		return server;
	}

	/**
	 * Returns the field as is, null until it is set; Bukkit loads config.yml on first call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void onEnable() {
	}

	/**
	 * Loads the jar's config.yml straight into config; Bukkit only copies it to the data folder if
	 * absent.
	 */
	public void saveDefaultConfig() {
		config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
	}
}
