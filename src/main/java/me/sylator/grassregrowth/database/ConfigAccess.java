/*
 * Makes sure config.yml exists in the plugin's data folder, writing a default file only when none
 * is there, and then holds the configuration Bukkit reads from it. The constructor creates the
 * file first and only then calls reloadConfig, so the reload always finds a file to read.
 * getConfig hands that FileConfiguration to Main and the listener.
 */
package me.sylator.grassregrowth.database;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import me.sylator.grassregrowth.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigAccess {
	
	private FileConfiguration config;
	
	public ConfigAccess() {
		this.loadConfig();
		Main.getPlugin().reloadConfig();
		this.config = Main.getPlugin().getConfig();
	}

	public FileConfiguration getConfig(){
			return this.config;
	}

	public boolean isLoaded() {
		// True once the constructor has stored the configuration.
		if(this.config!=null) return true;
		return false;
	}

	public boolean loadConfig() {
		createConfig();
		return true;
	}
	
	private static void createConfig() {
		FileWriter fw = null;
		BufferedWriter bw = null;
		File path = Main.getPlugin().getDataFolder();
		File file = new File(Main.getPlugin().getDataFolder() + File.separator + "config.yml");

		// An existing file is never overwritten, so edits made by an admin survive restarts and
		// reloads.
		if (file.exists()) {
			return;
		}
		Main.getPlugin().getLogger().info("starting creation of config-file...");
		try {
			path.mkdirs();
			file.createNewFile();
			fw = new FileWriter(file);
			bw = new BufferedWriter(fw);

			bw.write("#config-file" + "\n\n");

			// Defaults: GriefPrevention support off, four always-regrowing block ids, and one id
			// that regrows only outside claims or in activated claims.
			bw.write("griefprevention: false\n");
			bw.write("blocks:\n");
			bw.write("  - ExtrabiomesXL:grass\n");
			bw.write("  - Quadrum:blockSlate\n");
			bw.write("  - Quadrum:deadWood\n");
			bw.write("  - Quadrum:charredWood\n\n");
			bw.write("outsideClaims:\n");
			bw.write("  - ExtrabiomesXL:terrain_blocks2\n");
			
			bw.close();
		} catch (IOException e) {
			// On failure the stack trace is printed and the "ended" log line is skipped.
			e.printStackTrace();
			return;
		}
		Main.getPlugin().getLogger().info("filecreation ended!");
	}
	
}
