// Bukkit stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

/**
 * Only two of Bukkit's PluginManager methods.
 */
public interface PluginManager {
	Plugin getPlugin(String name);
	void registerEvents(Listener listener, Plugin plugin);
}
