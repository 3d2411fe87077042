// Bukkit stand-in.
package org.bukkit;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distance(Location o) {
		return Math.hypot(x - o.x, Math.hypot(y - o.y, z - o.z));
	}
}
