// NPColors stand-in: the colours players picked.
package plugin.skrtpvp.npcolors.listeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerActivity {
	public static Map<UUID, String> colors = new HashMap<>();

	public String getPrefixAndNickColor(UUID player) {
		return colors.get(player);
	}
}
