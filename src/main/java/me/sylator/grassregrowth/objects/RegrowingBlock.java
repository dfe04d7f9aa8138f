/*
 * Value holder pairing a broken block's location, material and legacy data byte with the player
 * who broke it, built by BlockBreakListener for BlockPlaceQueue.
 */
package me.sylator.grassregrowth.objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class RegrowingBlock {
	
	private Player player;
	private Location location;
	private Material material;
	/**
	 * Legacy block data value taken from Block.getData() when the block was broken.
	 */
	private byte dataByte;
	
	public RegrowingBlock(Player breaker, Location loc, Material m, byte b) {
		this.player = breaker;
		this.location = loc;
		this.material = m;
		this.dataByte = b;
	}
	
	public Player getBreaker() {
		return player;
	}
	
	public Location getBlockLocation() {
		return location;
	}
	
	public Material getBlockMaterial() {
		return material;
	}
	
	public byte getBlockDataByte() {
		return dataByte;
	}

}
