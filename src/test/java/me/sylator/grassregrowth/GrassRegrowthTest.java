/*
 * Drives the GrassRegrowth plug-in through console lines given to CraftServer.run and checks what
 * they print to standard output. Setup deletes config.yml, loads the plug-in from the classes
 * folder, then keeps both the config the plug-in wrote and one regrowth for the first test.
 * writeConfig's later edits reach the plug-in through a /reloadgrassregrowth line.
 */
package me.sylator.grassregrowth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.sylator.grassregrowth.utils.IgnoringClaimsUtils;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.CraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

// One stand-in server for all tests, as BlockBreakListener's queues are static: each test has its own spots and players.
public class GrassRegrowthTest {

	private static final File configFile = new File("plugins/GrassRegrowth/config.yml");
	private static String firstConfig, firstRegrowth;

	@BeforeClass
	public static void startOnEmptyDataFolder() throws Exception {
		// Deleting first makes the plug-in enable without a config, so the file read next holds
		// only what the plug-in wrote.
		configFile.delete();
		CraftServer.load(new File("classes"));
		firstConfig = new String(Files.readAllBytes(configFile.toPath()), "UTF-8");
		// A full cycle, recorded once: break, 1200 ticks, then read back, data 2 included.
		firstRegrowth = type("player Alex 0 64 0", "set 5 64 5 QUADRUM_DEADWOOD 2", "break Alex 5 64 5", "tick 1200", "get 5 64 5");
	}

	// types the console lines and returns what they print
	private static String type(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The saved stream is restored below so later output reaches the real console again.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		for (String line : lines) CraftServer.run(line);
		System.setOut(out);
		return printed.toString("UTF-8");
	}

	private static void assertPrints(String expected, String... lines) throws Exception {
		String printed = type(lines);
		assertTrue(printed, printed.contains(expected));
	}

	/**
	 * The argument lands inside the brackets after ExtrabiomesXL:grass, so ", Test:added" adds a
	 * second entry.
	 */
	private static void writeConfig(String blocks) throws Exception {
		Files.write(configFile.toPath(), ("griefprevention: true\nblocks: [ExtrabiomesXL:grass" + blocks
				+ "]\noutsideClaims: [ExtrabiomesXL:terrain_blocks2]\n").getBytes("UTF-8"));
	}

	@Test
	public void firstStartWritesTheDefaultsAndRegrowsWhatTheyList() {
		assertTrue(firstConfig, firstConfig.contains("griefprevention: false\nblocks:\n  - ExtrabiomesXL:grass\n  - Quadrum:blockSlate\n"
				+ "  - Quadrum:deadWood\n  - Quadrum:charredWood\n\noutsideClaims:\n  - ExtrabiomesXL:terrain_blocks2\n"));
		// An exact match also proves the break sent Alex no message.
		assertEquals("QUADRUM_DEADWOOD:2\n", firstRegrowth);
	}

	@Test
	public void brokenBlocksRegrowWithTheirDataUnlessSomethingIsInTheWay() throws Exception {
		// Stone is not in the blocks list, so its spot stays AIR.
		type("player Ben 0 64 0", "set 20 64 0 EXTRABIOMESXL_GRASS 3", "break Ben 20 64 0", "set 22 64 0 STONE", "break Ben 22 64 0");
		assertEquals("AIR:0\n", type("tick 1180", "get 20 64 0"));
		// AIR after 1180 ticks, back after 20 more: the regrowth lands between 1181 and 1200 ticks
		// after the break.
		assertEquals("EXTRABIOMESXL_GRASS:3\nAIR:0\n", type("tick 20", "get 20 64 0", "get 22 64 0"));
		// a player on the spot holds the regrowth back until gone; a block put there meanwhile stays
		type("set 24 64 0 EXTRABIOMESXL_GRASS", "break Ben 24 64 0", "player Cleo 24 65 0",
				"set 26 64 0 EXTRABIOMESXL_GRASS", "break Ben 26 64 0", "set 26 64 0 DIRT");
		// Cleo stands one block above 24 64 0, so it stays AIR through 1200 ticks.
		assertEquals("AIR:0\nDIRT:0\n", type("tick 1200", "get 24 64 0", "get 26 64 0"));
		assertEquals("EXTRABIOMESXL_GRASS:0\n", type("player Cleo 0 64 10", "tick 100", "get 24 64 0"));
	}

	@Test
	public void onlyPermittedSendersReload() throws Exception {
		writeConfig(", Test:added");
		// Dora joins without op, so she lacks the reload permission.
		assertPrints("You don't have permission to do that!", "player Dora 0 64 20", "Dora /reloadgrassregrowth");
		assertEquals("AIR:0\n", type("set 40 64 20 TEST_ADDED", "break Dora 40 64 20", "tick 1200", "get 40 64 20"));
		assertPrints("Reloaded!", "/reloadgrassregrowth");
		assertEquals("TEST_ADDED:0\n", type("set 40 64 20 TEST_ADDED", "break Dora 40 64 20", "tick 1200", "get 40 64 20"));
	}

	@Test
	public void ownersManagersAndPlayersIgnoringClaimsToggleRegrowth() throws Exception {
		assertPrints("This is only a player command!", "/tgr");
		assertPrints("Du bist in keinem Claim!", "player Eli 0 64 40", "Eli /tgr");
		// Finn's claim spans x 60 to 70 and z 40 to 50, with Gus as manager; all three players
		// stand inside it.
		type("claim Finn 60 40 70 50 Gus", "player Finn 65 64 45", "player Gus 66 64 45", "player Eli 64 64 45");
		assertPrints("Dies ist nicht dein Claim", "Eli /tgr");
		assertPrints("nun " + ChatColor.GREEN + "aktiviert", "Finn /tgr");
		assertPrints("nun " + ChatColor.RED + "deaktiviert", "Finn /tgr");
		assertPrints("nun " + ChatColor.GREEN + "aktiviert", "Gus /tgr");
		IgnoringClaimsUtils.toggle(CraftServer.player("Eli", false));
		// Deaktiviert after Gus switched it on shows the switch belongs to the claim, not to
		// whoever toggles it.
		assertPrints("nun " + ChatColor.RED + "deaktiviert", "Eli /tgr");
	}

	@Test
	public void outsideClaimBlocksRegrowOutsideClaimsAndInClaimsSwitchedOn() throws Exception {
		writeConfig("");
		// Hal switches his claim (x 80 to 90, z 60 to 70) on while Ida's stays off; z 80 lies in
		// no claim.
		type("/reloadgrassregrowth", "claim Hal 80 60 90 70", "claim Ida 100 60 110 70", "player Hal 85 64 65", "player Ida 105 64 65", "Hal /tgr",
				"set 80 64 80 EXTRABIOMESXL_TERRAIN_BLOCKS2 1", "break Hal 80 64 80", "set 82 64 62 EXTRABIOMESXL_TERRAIN_BLOCKS2 1", "break Hal 82 64 62");
		assertPrints("[to Ida] " + ChatColor.GOLD + "Auf diesem Claim werden keine Blöcke wiederhergestellt!",
				"set 102 64 62 EXTRABIOMESXL_TERRAIN_BLOCKS2 1", "break Ida 102 64 62");
		assertEquals("", type("set 102 64 62 EXTRABIOMESXL_TERRAIN_BLOCKS2 1", "break Ida 102 64 62"));
		// The unclaimed spot and Hal's regrow with data 1; Ida's stays AIR.
		assertEquals("EXTRABIOMESXL_TERRAIN_BLOCKS2:1\nEXTRABIOMESXL_TERRAIN_BLOCKS2:1\nAIR:0\n",
				type("tick 1200", "get 80 64 80", "get 82 64 62", "get 102 64 62"));
	}
}
