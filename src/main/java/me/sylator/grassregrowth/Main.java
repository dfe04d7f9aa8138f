/*
 * Plugin entry point that sets up shared static state, loads the block lists and wires up the
 * listener and commands. onEnable creates the two shared lists and calls reload before registering
 * BlockBreakListener, so the id lists exist before any break event reads them. reload builds a
 * fresh ConfigAccess, logs and copies the "blocks" list, and copies "outsideClaims" only when
 * "griefprevention" is true. It then hands both lists to LoadedIds. Other classes reach the live
 * config, the message prefix and the plugin instance through the static members here.
 */
package me.sylator.grassregrowth;

import java.util.ArrayList;
import java.util.List;

import me.sylator.grassregrowth.commands.CommandReload;
import me.sylator.grassregrowth.commands.CommandToggleRegrowth;
import me.sylator.grassregrowth.database.ConfigAccess;
import me.sylator.grassregrowth.database.LoadedIds;
import me.sylator.grassregrowth.listener.BlockBreakListener;
import me.ryanhamshire.GriefPrevention.Claim;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static ConfigAccess config;
	public static String prefix = ChatColor.AQUA + "GrassRegrowth" + " - ";
	/**
	 * Created empty in onEnable; reload leaves both lists untouched, so their contents survive a
	 * reload.
	 */
	public static List<Player> playerIgnoringClaims;
	public static List<Claim> renewableClaims;
	
	public void onEnable() {
		
		playerIgnoringClaims = new ArrayList<Player>();
		renewableClaims = new ArrayList<Claim>();
		// Must run before the listener is registered, or LoadedIds would still hold null lists
		// when the first break event arrives.
		reload();
		
		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), getPlugin());
		this.getCommand("reloadgrassregrowth").setExecutor(new CommandReload());
		this.getCommand("togglegrassregrowth").setExecutor(new CommandToggleRegrowth());
	}

	public static void reload() {
		config = new ConfigAccess();
		config.loadConfig();
		getPlugin().getLogger().info("loaded " + config.getConfig().getStringList("blocks").size() + " blocks!");
		List<String> blocks = new ArrayList<String>();
		List<String> outsideClaimBlocks = new ArrayList<String>();
		for(String s : config.getConfig().getStringList("blocks")) {
			getPlugin().getLogger().info("  - " + s);
			blocks.add(s);
		}
		// When false, outsideClaimBlocks stays an empty list rather than null, so the listener can
		// still iterate it safely.
		if(config.getConfig().getBoolean("griefprevention")) {
			getPlugin().getLogger().info("loaded " + config.getConfig().getStringList("outsideClaims").size() + " claim-specific blocks!");
			for(String s : config.getConfig().getStringList("outsideClaims")) {
				getPlugin().getLogger().info("  - " + s);
				outsideClaimBlocks.add(s);
			}
		}
		LoadedIds.setData(blocks, outsideClaimBlocks);
	}
	
	public static Plugin getPlugin() {
		// Looks the instance up by its registered name each call instead of caching it.
		return Bukkit.getPluginManager().getPlugin("GrassRegrowth");
	}
}
