// Bukkit stand-in.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distance(Location o) {
		// Worlds are compared by reference here, so two null worlds pass; Bukkit throws for
		// different worlds and also for a null world.
		if (o.world != world) {
			throw new IllegalArgumentException("Different worlds");
		}
		return Math.hypot(x - o.x, Math.hypot(y - o.y, z - o.z));
	}
}
