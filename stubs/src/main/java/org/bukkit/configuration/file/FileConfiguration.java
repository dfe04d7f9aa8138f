// Stand-in for Bukkit's FileConfiguration: a YAML file's top-level keys, read with SnakeYAML;
// a missing file is an empty configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new HashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new FileConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			// Bad YAML throws here; Bukkit logs it and gives an empty configuration.
			Map<String, Object> values = new Yaml().load(in);
			if (values != null) config.values.putAll(values);
		} catch (IOException e) {
			// no file: nothing is set
		}
		return config;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = values.get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) list.add(String.valueOf(o));
		}
		return list;
	}
}
