// Vault stand-in.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

/**
 * Declares only getPrimaryGroup; Vault's Permission has many more methods.
 */
public abstract class Permission {
	public abstract String getPrimaryGroup(Player player);
}
