// NPColors stand-in.
package plugin.skrtpvp.npcolors.listeners;

import java.util.*;

public class PlayerActivity {
	public static Map<UUID, String> colors = new HashMap<>();

	public String getPrefixAndNickColor(UUID player) {
		return colors.get(player);
	}
}
