/*
 * Decides, for every broken block, whether it gets queued to regrow. A material that matches an id
 * in "blocks" is always queued. One that matches "outsideClaims" is checked only when
 * GriefPrevention support is on. It is queued if it lies outside any claim or in a claim whose
 * status is ACTIVATED. Otherwise the player gets a notice, limited by InfoQueue so it does not
 * repeat at once.
 */
package me.sylator.grassregrowth.listener;

import me.sylator.grassregrowth.Main;
import me.sylator.grassregrowth.database.LoadedIds;
import me.sylator.grassregrowth.enums.RegrowthStatus;
import me.sylator.grassregrowth.objects.RegrowingBlock;
import me.sylator.grassregrowth.queues.BlockPlaceQueue;
import me.sylator.grassregrowth.queues.InfoQueue;
import me.sylator.grassregrowth.utils.RenewableClaimUtils;
import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener{
	
	/**
	 * Static, so every listener instance shares the same pending blocks and notice queue.
	 */
	private static InfoQueue notRenewable = new InfoQueue(1);
	private static BlockPlaceQueue placeQueue = new BlockPlaceQueue(1);
	
	/**
	 * Needed for Block.getData(), which Bukkit marks deprecated.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockBreakEvent(BlockBreakEvent e) {
		// config ids like "Mod:block" are matched against material names like "MOD_BLOCK"
		for(String s : LoadedIds.getBlocks()) {
			s = s.replaceAll(":", "_");
			s = s.toUpperCase();
			if(e.getBlock().getType().name().equalsIgnoreCase(s)){
				regrowBlock(e.getPlayer(), e.getBlock().getLocation(), e.getBlock().getType(), e.getBlock().getData(), false);
				// Stops after the first match, so a block listed in "blocks" never also goes
				// through the claim checks below.
				return;
			}
		}
		// Reads the current config object, which Main.reload replaces, so a reload takes effect
		// here straight away.
		if(!Main.config.getConfig().getBoolean("griefprevention")) {
			return;
		}
		for(String s : LoadedIds.getOutsideClaimBlocks()) {
			s = s.replaceAll(":", "_");
			s = s.toUpperCase();
			if(e.getBlock().getType().name().equalsIgnoreCase(s)) {
				regrowBlock(e.getPlayer(), e.getBlock().getLocation(), e.getBlock().getType(), e.getBlock().getData(), true);
			}
		}
	}
	
	/**
	 * With outsideClaimOnly false the block is queued unconditionally. With true, the claim at the
	 * location decides, and 60 is passed both as the queue value for the block and for the notice.
	 */
	public static void regrowBlock(Player pl, Location loc, Material m, byte b, boolean outsideClaimOnly) {
		if(!outsideClaimOnly) {
			placeQueue.addBlock(new RegrowingBlock(pl, loc, m, b), 60);
		}else {
			Claim c = GriefPrevention.instance.dataStore.getClaimAt(loc, true, null);
			if(c == null) {
				placeQueue.addBlock(new RegrowingBlock(pl, loc, m, b), 60);
			}else {
				if(RenewableClaimUtils.getStatus(c)!=RegrowthStatus.ACTIVATED) {
					// A player already in the notice queue is not messaged again, so repeated
					// breaks in a non-renewable claim yield one message until they leave that
					// queue.
					if(!notRenewable.isUserInQueue(pl)) {
						pl.sendMessage(ChatColor.GOLD + "Auf diesem Claim werden keine Blöcke wiederhergestellt! Wenn du dies aktivieren möchtest, gib /tgr ein.");
						notRenewable.addUser(pl, 60);
					}
				}else {
					placeQueue.addBlock(new RegrowingBlock(pl, loc, m, b), 60);
				}
			}
		}
	}
	
}
