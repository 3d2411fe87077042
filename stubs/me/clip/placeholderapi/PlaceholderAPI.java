// PlaceholderAPI stand-in.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	public static boolean containsPlaceholders(String text) {
		return text.matches(".*%\\w+%.*");
	}

	/**
	 * Only %player_name% is replaced here; real PlaceholderAPI expands every registered
	 * placeholder.
	 */
	public static String setPlaceholders(Player player, String text) {
		return text.replace("%player_name%", player.getName());
	}
}
