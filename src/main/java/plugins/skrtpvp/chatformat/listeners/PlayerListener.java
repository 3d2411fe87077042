/*
 * Rebuilds each chat line from a format string in the plugin config, chosen by the sender's
 * primary group or falling back to DEFAULT_FORMAT, then fills tokens from player data, the
 * plugin's perms and chat objects, an optional NPColors lookup and PlaceholderAPI. With
 * CHAT-RADIUS.ENABLE set, the handler sends the finished line to each nearby recipient itself and
 * empties the recipient set. Otherwise it only sets the event format.
 */
package plugins.skrtpvp.chatformat.listeners;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import plugin.skrtpvp.npcolors.listeners.PlayerActivity;

import plugins.skrtpvp.chatformat.ChatFormat;

/**
 * Manages Player events to reformat text for the player's chat
 */
public class PlayerListener implements Listener {

	public ChatFormat plugin;

	public PlayerListener(ChatFormat plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();

	    String g = plugin.perms.getPrimaryGroup(p);
		FileConfiguration config = this.plugin.getConfig();
		// Radius mode builds the line again inside the loop, once for every recipient who passes
		// the range check.
		if(config.getBoolean("CHAT-RADIUS.ENABLE")) {
			int radius = this.plugin.getConfig().getInt("CHAT-RADIUS.RADIUS");
			Location pLocation = p.getLocation();
			for(Player pl : e.getRecipients()) {
				// The world check comes first because Location.distance throws for locations in
				// different worlds. The range is inclusive: with RADIUS 50, a player exactly 50
				// blocks away still receives the message.
				if(pl.getWorld().equals(p.getWorld()) && pl.getLocation().distance(pLocation) <= radius) {
					String format;
					if (this.plugin.getConfig().getConfigurationSection("GROUPS." + g) != null) {
						format = this.plugin.getConfig().getString("GROUPS." + g + ".format");
					}
					else {
						format = this.plugin.getConfig().getString("DEFAULT_FORMAT");
					}
					format = format.replace("{PLAYER_NAME}", p.getName());
					format = format.replace("{DISPLAY_NAME}", p.getDisplayName());
					format = format.replace("{WORLD}", p.getWorld().getName());
					if(this.plugin.getServer().getPluginManager().getPlugin("NPColors") != null) {
						PlayerActivity pa = new PlayerActivity();
						if((pa.getPrefixAndNickColor(p.getUniqueId())) != null) {
							format = format.replace("{NPColors}", pa.getPrefixAndNickColor(p.getUniqueId()));
						}
						else {
							format = format.replace("{NPColors}", "{NPColors}");
						}
					}
					format = replaceVault(p, format);
					format = replacePlaceholderAPI(p, format);
					format = ChatColor.translateAlternateColorCodes('&', format);
					// The event format is passed through String.format, so a literal percent must
					// be doubled. For example, "50%" becomes "50%%".
					format = format.replace("%", "%%");
					if((p.hasPermission("chatformat.donor.color")) || (p.hasPermission("chatformat.*"))) {
						// Only senders with chatformat.donor.color or chatformat.* get their own &
						// colour codes translated. For everyone else the codes stay as literal
						// text.
						format = format.replace("{MESSAGE}", ChatColor.translateAlternateColorCodes('&', e.getMessage()).replace("%", "%%"));
						// sendMessage does no formatting, so the doubled percents are collapsed
						// back first. "50%%" is delivered as "50%".
						pl.sendMessage(format.replace("%%", "%"));
						e.setFormat(format);
					}
					else {
						format = format.replace("{MESSAGE}", e.getMessage().replace("%", "%%"));
						pl.sendMessage(format.replace("%%", "%"));
						e.setFormat(format);
					}
				}
			}
			// Clearing the recipients stops the server from broadcasting the event again. Players
			// outside the radius, or in other worlds, receive nothing.
			e.getRecipients().clear();
		}
		else {
			String format;
			if (this.plugin.getConfig().getConfigurationSection("GROUPS." + g) != null) {
				format = this.plugin.getConfig().getString("GROUPS." + g + ".format");
			}
			else {
				format = this.plugin.getConfig().getString("DEFAULT_FORMAT");
			}
			format = format.replace("{PLAYER_NAME}", p.getName());
			format = format.replace("{DISPLAY_NAME}", p.getDisplayName());
			format = format.replace("{WORLD}", p.getWorld().getName());
			if(this.plugin.getServer().getPluginManager().getPlugin("NPColors") != null) {
				PlayerActivity pa = new PlayerActivity();
				if((pa.getPrefixAndNickColor(p.getUniqueId())) != null) {
					format = format.replace("{NPColors}", pa.getPrefixAndNickColor(p.getUniqueId()));
				}
				else {
					format = format.replace("{NPColors}", "{NPColors}");
				}
			}
			format = replaceVault(p, format);
			format = replacePlaceholderAPI(p, format);
			format = ChatColor.translateAlternateColorCodes('&', format);
			format = format.replace("%", "%%");
			if((p.hasPermission("chatformat.donor.color")) || (p.hasPermission("chatformat.*"))) {
				format = format.replace("{MESSAGE}", ChatColor.translateAlternateColorCodes('&', e.getMessage()).replace("%", "%%"));
				e.setFormat(format);
			}
			else {
				format = format.replace("{MESSAGE}", e.getMessage().replace("%", "%%"));
				e.setFormat(format);
			}
		}

	}
	/**
	 * Fills {PREFIX}, {SUFFIX} and {RANK} from the plugin's chat and perms lookups for this
	 * player.
	 */
	public String replaceVault(Player p, String message) {
		String holders = message;
		String prefix = plugin.chat.getPlayerPrefix(p);
		String suffix = plugin.chat.getPlayerSuffix(p);
		String rank = plugin.perms.getPrimaryGroup(p);
		holders = holders.replace("{PREFIX}", prefix);
		holders = holders.replace("{SUFFIX}", suffix);
		holders = holders.replace("{RANK}", rank);
		return holders;
	}

	/**
	 * PlaceholderAPI is only called when the plugin's placeholders flag is set and the text
	 * contains a placeholder. Otherwise the text is returned unchanged.
	 */
	public String replacePlaceholderAPI(Player p, String message){
		String holders = message;
		if (plugin.placeholders){
			if(PlaceholderAPI.containsPlaceholders(holders)) {
				holders = PlaceholderAPI.setPlaceholders(p, holders);
			}
		}
		return holders;
	}
}
