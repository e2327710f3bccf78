/*
 * Checks that enabling the plugin writes its default files and answers commands, and that /basics
 * reloadall loads only real world folders while leaving another plugin's repeating task running.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** Job 1: loading and enabling the plugin. */
class StartTest extends ServerTest {

	@Test
	void enableMakesItsFilesAndAnswersCommands() throws Exception {
		// Every listed file must exist after enable. config.yml holds the default Max-Homes of 3,
		// since this test writes no config.
		for (String name : new String[] {"config.yml", "language.yml", "homes.yml", "warps.yml", "kits.yml", "nicknames.yml", "stats.yml", "bans.db"}) {
			assertTrue(new File("plugins/Basics", name).exists(), name);
		}
		assertEquals(3, file("config.yml").getInt("Max-Homes"));
		assertEquals("en_US", file("language.yml").getString("Plugin-Language"));
		assertTrue(file("kits.yml").isSet("Kits.default.content"));
		assertTrue(server.log.contains("[Basics] Plugin succesfully enabled!"));
		run("join Alice op", "Alice: /bhelp 2");
		assertSaid("Alice", "/gmsp Changes the gamemode of a player to spectator");
		// Both folders appear after start, but only venus holds a level.dat, and only venus is
		// expected as a world after the reload.
		new File("crash-reports").mkdir();
		new File("venus").mkdir();
		new File("venus/level.dat").createNewFile();
		// Other schedules a task for every tick from delay 0. The 100 ticks, the reload and 1 more
		// tick give 101 runs, so the reload must not cancel another plugin's task.
		JavaPlugin other = new JavaPlugin() {};
		other.init(server, "Other");
		int[] ran = {0};
		server.getScheduler().scheduleSyncRepeatingTask(other, () -> ran[0]++, 0, 1);
		run("tick 100", "Alice: /basics reloadall", "tick 1");
		assertNull(server.getWorld("crash-reports"));
		assertNotNull(server.getWorld("venus"));
		assertEquals(101, ran[0]);
	}
}
