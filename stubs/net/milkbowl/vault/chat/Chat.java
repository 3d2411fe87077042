// Vault stand-in.
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

/**
 * Declares only prefix and suffix; Vault's Chat has many more methods.
 */
public abstract class Chat {
	public abstract String getPlayerPrefix(Player player);
	public abstract String getPlayerSuffix(Player player);
}
