// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Only four of Bukkit's Plugin methods.
 */
public interface Plugin {

	FileConfiguration getConfig();

	void reloadConfig();

	Logger getLogger();

	File getDataFolder();
}
