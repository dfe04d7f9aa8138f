// Stand-in for the CraftBukkit server: loads each plug-in named on its command line (a jar or a folder of
// classes), enables it, then reads console lines from standard input until their end (see README.md).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	public static final World world = new World();
	private static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		for (String arg : args) load(new File(arg));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) run(line);
	}

	@SuppressWarnings("unchecked")
	public static void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, CraftServer.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Collections.emptyMap());
		for (Map.Entry<String, Map<String, Object>> c : declared.entrySet()) {
			PluginCommand command = new PluginCommand();
			own.put(c.getKey(), command);
			commands.put(c.getKey(), command);
			for (Object alias : (List<Object>) c.getValue().getOrDefault("aliases", Collections.emptyList())) {
				commands.put(String.valueOf(alias), command);
			}
		}
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) yml.getOrDefault("permissions", Collections.emptyMap());
		for (Map.Entry<String, Map<String, Object>> p : permissions.entrySet()) {
			// Only a default of true later grants anything to non-ops here; Bukkit also knows op
			// and not op.
			Bukkit.getPluginManager().permissionDefaults.put(p.getKey(), p.getValue().get("default"));
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, own);
		Bukkit.getPluginManager().addPlugin(name, plugin);
		plugin.getLogger().info("Enabling " + name + " v" + yml.get("version"));
		plugin.onEnable();
	}

	public static void run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			switch (a[0]) {
			case "":
				break;
			case "player":
				player(a[1], true).teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
				if (a.length > 5 && a[5].equals("op")) player(a[1], false).setOp(true);
				break;
			case "set":
				block(a, 1).setTypeIdAndData(Material.getMaterial(a[4]).getId(), a.length > 5 ? Byte.parseByte(a[5]) : 0, false);
				break;
			case "get":
				System.out.println(block(a, 1).getType().name() + ":" + block(a, 1).getData());
				break;
			case "break":
				Bukkit.getPluginManager().callEvent(new BlockBreakEvent(block(a, 2), player(a[1], false)));
				// The block becomes AIR whatever the listeners did; on Bukkit a cancelled
				// BlockBreakEvent leaves it in place.
				block(a, 2).setTypeIdAndData(0, (byte) 0, false);
				break;
			case "claim":
				GriefPrevention.instance.dataStore.claims.add(new Claim(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]),
						Integer.parseInt(a[4]), Integer.parseInt(a[5]), Arrays.asList(a).subList(6, a.length)));
				break;
			case "tick":
				// Ticks pass only on this line, while a CraftBukkit server ticks by itself about
				// 20 times a second.
				for (int n = Integer.parseInt(a[1]); n > 0; n--) Bukkit.getScheduler().tick();
				break;
			default:
				if (a[0].startsWith("/")) command(console, a, 0);
				else if (a.length > 1 && a[1].startsWith("/")) command(player(a[0], false), a, 1);
				else System.out.println("Unknown console line: " + line);
			}
		} catch (Exception e) {
			System.out.println("Error in \"" + line + "\": " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	// the player of that name; one that is not on the server joins it, or is an error
	public static Player player(String name, boolean join) {
		for (Player p : world.getPlayers()) {
			if (p.getName().equals(name)) return p;
		}
		if (!join) throw new IllegalArgumentException("no player " + name);
		Player p = new Player(name);
		world.getPlayers().add(p);
		return p;
	}

	private static Block block(String[] a, int i) {
		return world.getBlockAt(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	private static void command(CommandSender sender, String[] a, int i) {
		String label = a[i].substring(1).toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else command.execute(sender, label, Arrays.copyOfRange(a, i + 1, a.length));
	}
}
