package me.sylator.grassregrowth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.craftbukkit.CraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

// One stand-in server for all tests, as BlockBreakListener's queues are static: each test has its own spots and players.
public class GrassRegrowthTest {

	private static final File configFile = new File("plugins/GrassRegrowth/config.yml");
	private static String firstConfig, firstRegrowth;

	@BeforeClass
	public static void startOnEmptyDataFolder() throws Exception {
		configFile.delete();
		CraftServer.load(new File("classes"));
		firstConfig = new String(Files.readAllBytes(configFile.toPath()), "UTF-8");
		firstRegrowth = type("player Alex 0 64 0", "set 5 64 5 QUADRUM_DEADWOOD 2", "break Alex 5 64 5", "tick 1200", "get 5 64 5");
	}

	// types the console lines and returns what they print
	private static String type(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		for (String line : lines) CraftServer.run(line);
		System.setOut(out);
		return printed.toString("UTF-8");
	}

	@Test
	public void firstStartWritesTheDefaultsAndRegrowsWhatTheyList() {
		assertTrue(firstConfig, firstConfig.contains("griefprevention: false\nblocks:\n  - ExtrabiomesXL:grass\n  - Quadrum:blockSlate\n"
				+ "  - Quadrum:deadWood\n  - Quadrum:charredWood\n\noutsideClaims:\n  - ExtrabiomesXL:terrain_blocks2\n"));
		assertEquals("QUADRUM_DEADWOOD:2\n", firstRegrowth);
	}
}
