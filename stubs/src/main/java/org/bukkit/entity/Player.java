// Stand-in for Bukkit's Player: a named player at a location; its messages print as "[to <name>] <message>".
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private Location location;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	// an operator has every permission, everyone else those that a plugin.yml gives "default: true"
	@Override
	public boolean hasPermission(String name) {
		// Unlike Bukkit, ops pass even default: false permissions.
		return op || Boolean.TRUE.equals(Bukkit.getPluginManager().permissionDefaults.get(name));
	}
}
