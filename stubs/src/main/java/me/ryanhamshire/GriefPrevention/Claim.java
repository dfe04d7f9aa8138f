// Stand-in for GriefPrevention's Claim: an owner, the managers' names and an x/z area.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

public class Claim {

	private final String ownerName;
	public ArrayList<String> managers;
	/**
	 * Unlike GriefPrevention, claims here have no world or height.
	 */
	final int lesserX, lesserZ, greaterX, greaterZ;

	public Claim(String ownerName, int x1, int z1, int x2, int z2, List<String> managers) {
		this.ownerName = ownerName;
		this.managers = new ArrayList<>(managers);
		this.lesserX = Math.min(x1, x2);
		this.lesserZ = Math.min(z1, z2);
		this.greaterX = Math.max(x1, x2);
		this.greaterZ = Math.max(z1, z2);
	}

	public String getOwnerName() {
		return ownerName;
	}
}
