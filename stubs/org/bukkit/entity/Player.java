// Bukkit stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A small subset of Bukkit's Player, which declares many more methods.
 */
public interface Player {
	UUID getUniqueId();
	String getName();
	String getDisplayName();
	World getWorld();
	Location getLocation();
	boolean hasPermission(String name);
	void sendMessage(String message);
}
