/*
 * Drives the plugin end to end through the stubbed server: each test feeds command lines on
 * standard input and compares everything printed to standard output. Together the tests cover
 * config loading, report usage, rejected reports, delivery to holders of reportplus.see, and the
 * teleport command those messages link to.
 */
package me.Nortevan.ReportPlus;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	/**
	 * Prefix Alice sees before plugin messages while the jar's default config is in effect.
	 */
	private static final String pr = "Alice <- §7[§9Report+§7] ";
	private static final Path config = Paths.get("plugins/ReportPlus/config.yml");

	@Before
	public void start() throws Exception {
		// Removes the config saved by an earlier run so each test starts from the jar defaults.
		Files.deleteIfExists(config);
	}

	private static String run(String input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Mod alone holds reportplus.see; Bob stands in world_nether, the others in world.
		Bukkit.main(new String[] {"Mod:world:reportplus.see", "Bob:world_nether", "Alice:world"});
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesConfigAndReadsAnEditAtNextStart() throws Exception {
		run("");
		// Overwrites whatever the first start saved, so the expected prefix proves the next start
		// reads the file.
		Files.write(config, "Prefix: Meldung".getBytes());
		assertEquals("Alice <- Meldung §cEve ist nicht online.\n", run("Alice /report Eve Hacking\n"));
	}

	@Test
	public void reportWithoutReasonGivesReasonsAndUsage() throws Exception {
		assertEquals(pr + "§3Gründe:\nAlice <- §8[§aHacking§8]\nAlice <- §8[§aFly Hack§8]\n" + pr + "§3Bitte verwende§e /report <Name> <Grund>\n",
				run("Alice /report Bob\n"));
	}

	@Test
	public void reportFromConsoleOrOfReasonNotConfigured() throws Exception {
		// CONSOLE is no player, so onCommand returns false and the stub echoes the command; the
		// lower-case hacking is rejected though Hacking is a listed reason.
		assertEquals("CONSOLE <- /report\n" + pr + "§cGrund hacking gibt es nicht.\n", run("CONSOLE /report Bob Hacking\nAlice /report Bob hacking\n"));
	}

	@Test
	public void reportGoesToViewersAsTeleportLinks() throws Exception {
		assertEquals("Mod <- §cAlice meldet Bob [click: /xtsfgksxbhdsbasd Bob]\nMod <- §eGrund: Fly Hack, Welt: world_nether [click: /xtsfgksxbhdsbasd Bob]\n"
				+ pr + "§aBob wurde gemeldet.\n", run("Alice /report Bob Fly Hack\n"));
	}

	@Test
	public void teleportOnlyForViewersToPlayersOnline() throws Exception {
		// Alice lacks reportplus.see, so her line prints nothing.
		assertEquals("Mod teleported to Bob in world_nether\nMod <- §7[§9Report+§7] §cEve ist nicht online.\n",
				run("Mod /xtsfgksxbhdsbasd Bob\nAlice /xtsfgksxbhdsbasd Bob\nMod /xtsfgksxbhdsbasd Eve\n"));
	}
}
