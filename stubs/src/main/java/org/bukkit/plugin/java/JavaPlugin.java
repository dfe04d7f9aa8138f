// Stand-in for Bukkit's JavaPlugin: a plug-in's main class, with its data folder plugins/<name>,
// its config.yml and the commands its plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private File dataFolder;
	private Logger logger;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	public void init(String name, Map<String, PluginCommand> commands) {
		this.dataFolder = new File("plugins", name);
		this.logger = Logger.getLogger(name);
		this.commands = commands;
	}

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	@Override
	public void reloadConfig() {
		// Reads the data folder's file only; Bukkit's JavaPlugin also takes the jar's config.yml
		// as defaults.
		config = FileConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
}
