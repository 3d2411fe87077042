// Bukkit stand-in.
package org.bukkit.plugin;

/**
 * Only load; Bukkit's version returns null when no provider is registered.
 */
public interface ServicesManager {
	<T> T load(Class<T> service);
}
