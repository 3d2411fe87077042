// Bukkit stand-in.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	Player player;
	String message;
	Set<Player> recipients;
	String format;

	/**
	 * The async flag is ignored and the format starts null; Bukkit keeps the flag and starts the
	 * format as "<%1$s> %2$s".
	 */
	public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
		this.player = who;
		this.message = message;
		this.recipients = players;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Stores the format unchecked; Bukkit first runs String.format with the player and message and
	 * throws on a bad format.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
