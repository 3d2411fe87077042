// Bukkit stand-in.
package org.bukkit.configuration;

/**
 * Declares no methods, unlike Bukkit's, which has getString, getInt and more.
 */
public interface ConfigurationSection {
}
