// Stand-in for GriefPrevention's DataStore: the claims, looked up by location.
package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class DataStore {

	public final List<Claim> claims = new ArrayList<>();

	// the claim whose x/z area holds the location (claims reach over all heights here), or null
	public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
		// Unlike GriefPrevention, this ignores ignoreHeight and cachedClaim.
		int x = location.getBlockX(), z = location.getBlockZ();
		for (Claim c : claims) {
			if (x >= c.lesserX && x <= c.greaterX && z >= c.lesserZ && z <= c.greaterZ) return c;
		}
		return null;
	}
}
