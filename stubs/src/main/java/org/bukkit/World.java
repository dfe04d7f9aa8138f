// Stand-in for Bukkit's World: its blocks, all AIR until set, and the players in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {

	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Player> players = new ArrayList<>();

	/**
	 * This is the live list; CraftBukkit returns a copy.
	 */
	public List<Player> getPlayers() {
		return players;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(new Location(this, x, y, z)));
	}
}
