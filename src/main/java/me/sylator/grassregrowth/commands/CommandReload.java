/*
 * Handles the reload command: senders without "grassregrowth.reload" get an error, and everyone
 * else triggers Main.reload and gets a confirmation; returning true in both cases stops Bukkit
 * from printing the usage text.
 */
package me.sylator.grassregrowth.commands;

import me.sylator.grassregrowth.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandReload implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!sender.hasPermission("grassregrowth.reload")) {
			sender.sendMessage(Main.prefix + ChatColor.RED + "You don't have permission to do that!");
			return true;
		}
		
		Main.reload();
		sender.sendMessage(Main.prefix + ChatColor.GREEN + "Reloaded!");
		
		return true;
	}
}
