// Stand-in for the GriefPrevention plug-in: its instance and the data store that holds the claims.
package me.ryanhamshire.GriefPrevention;

public class GriefPrevention {

	/**
	 * Unlike GriefPrevention, this is set without loading the plug-in.
	 */
	public static GriefPrevention instance = new GriefPrevention();

	public DataStore dataStore = new DataStore();
}
