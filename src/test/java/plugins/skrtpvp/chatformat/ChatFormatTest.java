/*
 * Drives the plugin against mocked Bukkit objects. The constructor wires a deep-stub server, Vault
 * mocks and three players into onEnable and keeps the PlayerListener it registers. chat() then
 * plays one message through that listener the way the server would and prints what each recipient
 * receives. Tests swap plugin.config to try other formats, and main lets you chat by hand.
 */
package plugins.skrtpvp.chatformat;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.util.*;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import plugin.skrtpvp.npcolors.listeners.PlayerActivity;
import plugins.skrtpvp.chatformat.listeners.PlayerListener;

public class ChatFormatTest {

	/**
	 * Every player() call adds to this map, so it must be initialised before the player fields
	 * below; insertion order sets recipient order.
	 */
	Map<String, Player> online = new LinkedHashMap<>();
	World world = mock(World.class, i -> "world");
	/**
	 * Steve and Alex share one world 30 blocks apart, while Notch is in a different world.
	 */
	Player steve = player("Steve", world, 0), alex = player("Alex", world, 30), notch = player("Notch", mock(World.class, i -> "nether"), 0);
	ChatFormat plugin = new ChatFormat();
	PlayerListener listener;

	public ChatFormatTest() {
		Server server = mock(Server.class, RETURNS_DEEP_STUBS);
		Permission perms = mock(Permission.class, i -> "default");
		when(perms.getPrimaryGroup(steve)).thenReturn("admin");
		Chat chat = mock(Chat.class, i -> "");
		when(chat.getPlayerPrefix(steve)).thenReturn("&c[Admin] ");
		when(server.getServicesManager().load(Permission.class)).thenReturn(perms);
		when(server.getServicesManager().load(Chat.class)).thenReturn(chat);
		PluginManager plugins = server.getPluginManager();
		doAnswer(i -> listener = i.getArgument(0)).when(plugins).registerEvents(any(), any());
		when(steve.hasPermission("chatformat.donor.color")).thenReturn(true);
		PlayerActivity.colors.put(alex.getUniqueId(), "&d");
		// The server must be set before onEnable, which reads it. The deep-stub plugin manager
		// returns a mock for getPlugin, so placeholders comes out true.
		plugin.server = server;
		plugin.onEnable();
	}

	Player player(String name, World world, double x) {
		Player p = mock(Player.class);
		when(p.getName()).thenReturn(name);
		when(p.getDisplayName()).thenReturn(name);
		when(p.getWorld()).thenReturn(world);
		when(p.getLocation()).thenReturn(new Location(world, x, 0, 0));
		when(p.getUniqueId()).thenReturn(UUID.randomUUID());
		doAnswer(i -> {
			System.out.println("  " + name + " sees: " + i.getArgument(0));
			return null;
		}).when(p).sendMessage(any());
		online.put(name, p);
		return p;
	}

	String chat(Player p, String message) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(true, p, message, new LinkedHashSet<>(online.values()));
		listener.onChat(e);
		// The raw message goes in as the second argument, so the expected lines with translated
		// codes only hold if the listener writes the message into the format itself.
		String line = String.format(e.getFormat(), p.getDisplayName(), message);
		e.getRecipients().forEach(r -> r.sendMessage(line));
		return line;
	}

	public static void main(String[] args) {
		ChatFormatTest server = new ChatFormatTest();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ", 2);
			System.out.println(server.chat(server.online.get(line[0]), line[1]));
		}
	}

	@Test
	public void groupFormatAndDonorColours() {
		// Steve has the donor colour permission, so '&a' is translated; Alex lacks it, so '&b'
		// stays literal.
		assertEquals("[admin] \u00a7c[Admin] Steve: \u00a7ahi", chat(steve, "&ahi"));
		assertEquals("Alex: &bhi", chat(alex, "&bhi"));
	}

	@Test
	public void chatRadius() {
		// With radius 20, Alex hears himself, Steve is 30 blocks away and Notch is in another
		// world, so neither of them should receive it.
		plugin.config = new FileConfiguration(new Yaml().load("{DEFAULT_FORMAT: '{PLAYER_NAME} (5%): {MESSAGE}', CHAT-RADIUS: {ENABLE: true, RADIUS: 20}}"));
		assertEquals("Alex (5%): 50% off", chat(alex, "50% off"));
		verify(alex).sendMessage("Alex (5%): 50% off");
		verify(steve, never()).sendMessage(any());
		verify(notch, never()).sendMessage(any());
		assertEquals("Steve (5%): \u00a7a5%", chat(steve, "&a5%"));
	}

	@Test
	public void npColorsAndPlaceholders() {
		// Alex's stored '&d' fills {NPColors}; Notch has none, so the tag is expected to stay
		// literal.
		plugin.config = new FileConfiguration(new Yaml().load("DEFAULT_FORMAT: '{NPColors}%player_name%: {MESSAGE}'"));
		assertEquals("\u00a7dAlex: hi", chat(alex, "hi"));
		assertEquals("{NPColors}Notch: hi", chat(notch, "hi"));
	}
}
