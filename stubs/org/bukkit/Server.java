// Bukkit stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Only the two managers; Bukkit's Server declares many more methods.
 */
public interface Server {
	PluginManager getPluginManager();
	ServicesManager getServicesManager();
}
