// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each giving its colour code.
package org.bukkit;

public enum ChatColor {

	/**
	 * These are only four of Bukkit's colours.
	 */
	AQUA('b'), RED('c'), GREEN('a'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
