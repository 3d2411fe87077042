/*
 * Plugin entry point: on enable it saves the default config, looks up Vault's permission and chat
 * services and checks whether PlaceholderAPI is loaded. It does all of this before it builds and
 * registers the PlayerListener with this plugin, so these public fields are already set when that
 * listener is constructed.
 */
package plugins.skrtpvp.chatformat;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.java.JavaPlugin;

import plugins.skrtpvp.chatformat.listeners.PlayerListener;

/**
 * Hooks Vault and PlaceholderAPI and registers the chat listener
 */
public class ChatFormat extends JavaPlugin {

	public Permission perms;
	public Chat chat;
	public boolean placeholders;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		perms = getServer().getServicesManager().load(Permission.class);
		chat = getServer().getServicesManager().load(Chat.class);
		placeholders = getServer().getPluginManager().getPlugin("PlaceholderAPI") != null;
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
	}
}
