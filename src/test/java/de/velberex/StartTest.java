package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/** Job 1: loading and enabling the plugin. */
class StartTest extends ServerTest {

	@Test
	void enableMakesItsFilesAndAnswersCommands() {
		for (String name : new String[] {"config.yml", "language.yml", "homes.yml", "warps.yml", "kits.yml", "nicknames.yml", "stats.yml", "bans.db"}) {
			assertTrue(new File("plugins/Basics", name).exists(), name);
		}
		assertEquals(3, file("config.yml").getInt("Max-Homes"));
		assertEquals("en_US", file("language.yml").getString("Plugin-Language"));
		assertTrue(file("kits.yml").isSet("Kits.default.content"));
		assertTrue(server.log.contains("[Basics] Plugin succesfully enabled!"));
		run("join Alice op", "Alice: /bhelp 2");
		assertSaid("Alice", "/gmsp Changes the gamemode of a player to spectator");
	}
}
