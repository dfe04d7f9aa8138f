/*
 * Lets a player switch block regrowth on or off for the GriefPrevention claim they are standing
 * in. Checks run in order: permission, then player sender, then whether a claim exists at the
 * player's location, then whether the player may change it. Only after all pass does
 * RenewableClaimUtils.toggle flip the claim, and its returned status is reported back in colour.
 */
package me.sylator.grassregrowth.commands;

import me.sylator.grassregrowth.Main;
import me.sylator.grassregrowth.enums.RegrowthStatus;
import me.sylator.grassregrowth.utils.IgnoringClaimsUtils;
import me.sylator.grassregrowth.utils.RenewableClaimUtils;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandToggleRegrowth implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
			if(!sender.hasPermission("grassregrowth.togglegrassregrowth")) {
				sender.sendMessage(Main.prefix + ChatColor.RED + "You don't have permission to do that!");
				return true;
			}
			// The cast below needs a Player, so console and other senders are stopped here.
			if(!(sender instanceof Player)) {
				sender.sendMessage(Main.prefix + ChatColor.RED + "This is only a player command!");
				return true;
			}
			
			Player p = (Player) sender;
			Claim c = GriefPrevention.instance.dataStore.getClaimAt(p.getLocation(), true, null);
			
			// No claim at the player's position means there is nothing to toggle.
			if(c == null) {
				p.sendMessage(Main.prefix + ChatColor.RED + "Du bist in keinem Claim!");
				return true;
			}
			
			// Access is granted if any one holds: owner name matches ignoring case, the name is in
			// the claim's managers list, or IgnoringClaimsUtils reports true for the player.
			if(!c.getOwnerName().equalsIgnoreCase(p.getName())) {
				if(!c.managers.contains(p.getName())) {
					if(!IgnoringClaimsUtils.getStatus(p)) {
						p.sendMessage(Main.prefix + ChatColor.RED + "Dies ist nicht dein Claim / du hast hier kein Permissiontrust (M)!");
						return true;
					}
				}
			}
			
			RegrowthStatus res = RenewableClaimUtils.toggle(c);
			String status;
			// Any result other than ACTIVATED is shown as deactivated.
			if(res == RegrowthStatus.ACTIVATED) {
				status = ChatColor.GREEN + "aktiviert";
			}else {
				status = ChatColor.RED + "deaktiviert";
			}
			
			p.sendMessage(Main.prefix + ChatColor.GOLD + "Block-Regeneration ist auf diesem Claim nun " + status + ".");
			
		return true;
	}
}
