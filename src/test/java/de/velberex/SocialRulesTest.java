/*
 * Checks the plugin's refusals and configured limits. Commands without permission change nothing,
 * wrong argument counts and unknown names get fixed replies, and the console may use the forms
 * that name a target. beforeStart writes config.yml before the plugin enables, so Max-Homes is 2
 * and RemoveNickOnLeave is false here. assertReplies empties the player's received lines before
 * each command, so each reply is matched only against what that command produced.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** The rules under jobs 21-32, 35 and 37: permissions, argument counts, unknown players, Max-Homes, RemoveNickOnLeave. */
class SocialRulesTest extends ServerTest {

	@Override
	void beforeStart() throws IOException {
		// Runs after ServerTest.start has deleted every folder in the working directory and before
		// the plugin loads. mkdirs is needed because plugins/Basics was just removed.
		new File("plugins/Basics").mkdirs();
		Files.writeString(new File("plugins/Basics/config.yml").toPath(), "Max-Homes: 2\nRemoveNickOnLeave: false\n");
	}

	/** Each command in turn as the player, who must receive the text that follows it. */
	void assertReplies(String name, String... commandsAndReplies) {
		// The arguments alternate command and reply, so i steps by 2. An odd count reads past the
		// end and throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < commandsAndReplies.length; i += 2) {
			said(name).clear();
			run(name + ": /" + commandsAndReplies[i]);
			assertSaid(name, commandsAndReplies[i + 1]);
		}
	}

	@Test
	void withoutPermissionNothingChanges() {
		// Unlike Bob and Carol, Dan joins without "op". Bob sets the spawn at 5, 4, 5 and then
		// moves to 9, so later checks can tell whether any refused command moved him or rewrote
		// the spawn.
		run("join Dan", "join Bob op", "join Carol op", "Bob move 5 4 5", "Bob: /setspawn", "Bob move 9 4 9", "Dan pickup STONE", "Bob pickup DIRT", "Dan: /msg Bob psst");
		for (String command : new String[] {"god", "tp Bob", "tpa Bob", "spawn", "setspawn", "sethome x", "time 5", "day", "night", "gui", "shield",
				"sudo Bob c: hi", "clearchat", "invclear", "nick Zed", "weather rain", "thunder"}) {
			assertReplies("Dan", command, "permission");
		}
		// Even with basics.tp, basics.god, basics.clearinv and basics.spawn, the forms aimed at
		// another player are still refused, so those need more than the base permission.
		run("perm Dan basics.tp", "perm Dan basics.god", "perm Dan basics.clearinv", "perm Dan basics.spawn");
		assertReplies("Dan", "tp Bob Carol", "permission", "god Bob", "permission", "invclear Bob", "permission", "spawn Bob", "permission");
		// Both take 5 damage. Bob at 15 shows /god Bob did nothing, and Dan at 15 shows his own
		// /god was refused earlier.
		run("Dan damage 5", "Bob damage 5");
		assertEquals(15, player("Dan").getHealth());
		assertEquals(15, player("Bob").getHealth());
		// Bob stays at 9, and Dan at his join x of 0.5.
		assertEquals(9, player("Bob").getLocation().getX());
		assertEquals(0.5, player("Dan").getLocation().getX());
		assertEquals(Material.STONE, player("Dan").getInventory().getItem(0).getType());
		// Dan's slot 0 still holds STONE, so /invclear was refused, and his slot 1 is empty, so no
		// refused command added an item.
		assertNull(player("Dan").getInventory().getItem(1));
		assertEquals(Material.DIRT, player("Bob").getInventory().getItem(0).getType());
		assertEquals("Dan", player("Dan").getDisplayName());
		// spawn.yml keeps Bob's x of 5, and homes.yml has no Dan entry, so neither /setspawn nor
		// /sethome x wrote anything.
		assertEquals(5, file("spawn.yml").getDouble("Spawns.Spawn.X"));
		assertFalse(file("homes.yml").isSet("Dan"));
		// The text before ", spawn" shows that time, storm and thundering were all left at their
		// start values.
		assertEquals("world: time 0, storm false, thundering false", ((standin.StandInWorld) server.getWorld("world")).describe().get(0).split(", spawn")[0]);
		assertNotSaid("Bob", "psst");
		assertNotSaid("Bob", "Dan has requested");
		assertNotSaid("Bob", "The chat was cleared!");
	}

	@Test
	void wrongArgumentCountsGetTheUsage() {
		run("join Alice op", "join Bob op", "Alice: /setspawn");
		// Replies are matched as fragments. The last pairs check that a time that is not a number
		// gets the usage, and that an unknown world name gets the missing-world reply.
		assertReplies("Alice", "msg Bob", "Try this: /msg <Player> <Message>", "god Alice Bob", "Please use: /god [player]",
				"tpa", "/tpa <Player>", "tp", "Please use: /tp <player> [player]", "tp Alice Bob Alice", "Use: /tp <player> [player]",
				"setspawn here", "Please use: /setspawn", "spawn Bob Bob", "Or wrong Syntax: /spawn <Player>",
				"sethome", "Please give your home a name!", "home", "Please use: /home <name>", "delhome", "Please use: /delhome <name>",
				"time", "Please use: /time <time in ticks> [world]", "day a b", "Please use: /day", "night a b", "Please use: /night",
				"sudo Bob c:", "Please use: /sudo <player> <c: (Chat) | cmd (Command)>",
				"clearchat Bob Alice", "Please use: /clearchat (for everybody) | /clearchat <player>",
				"time abc", "Please use: /time <time in ticks> [world]", "time abc world", "Please use: /time <time in ticks> [world]",
				"day nowhere", "This world doesn't exist!", "night nowhere", "This world doesn't exist!", "time 5 nowhere", "This world doesn't exist!");
	}

	@Test
	void unknownPlayersAreReported() {
		// A spawn is set first, so the /spawn Nobody check does not run against a missing spawn.
		run("join Alice op", "join Bob op", "Alice: /setspawn");
		assertReplies("Alice", "msg Nobody hi", "This player isn't online!", "god Nobody", "Player not found!", "tpa Nobody", "Player not found!",
				"tp Nobody", "Player not found!", "tp Bob Nobody", "One or both players not found!", "sudo Nobody c: hi", "This player isn't online!",
				"clearchat Nobody", "This player isn't online!", "invclear Nobody", "This player isn't online!", "spawn Nobody", "This player isn't online!");
		// An empty server.errors means no unknown name made a command throw.
		assertTrue(server.errors.isEmpty());
	}

	@Test
	void consoleRunsTheFormsThatNeedNoPlayerOfItsOwn() {
		// Each console form names its target, except /day, which is only expected to leave a
		// "/day" entry in the log without recording an error.
		run("join Alice op", "join Bob op", "Alice: /setspawn", "Bob move 9 4 9", "console: /spawn Bob", "console: /god Bob", "console: /clearchat Bob",
				"console: /time 6000 world", "console: /nick reload", "console: /day");
		// Bob, moved to 9, is back at the x of 0.5 where Alice set the spawn from her join spot.
		assertEquals(0.5, player("Bob").getLocation().getX());
		assertSaid("Bob", "Your godmode was set to enabled by CONSOLE!");
		assertSaid("Bob", "The chat was cleared!");
		assertEquals(6000, ((standin.StandInWorld) server.getWorld("world")).getTime());
		assertTrue(server.log.contains("/day"));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	void maxHomesComesFromConfigUnlessUnlimited() {
		// Dan holds only basics.home.set. The repeated a is refused as existing, b fills the
		// Max-Homes of 2 from beforeStart, and c is refused and not written.
		run("join Dan", "perm Dan basics.home.set", "Dan: /sethome a", "Dan: /sethome a", "Dan: /sethome b", "Dan: /sethome c");
		assertSaid("Dan", "The home a already exists!");
		assertSaid("Dan", "You can't have more homes!");
		assertFalse(file("homes.yml").isSet("Dan.c"));
		// basics.homes.set.unlimited lifts the cap, so c and d are both saved past 2.
		run("perm Dan basics.homes.set.unlimited", "Dan: /sethome c", "Dan: /sethome d");
		assertTrue(file("homes.yml").isSet("Dan.d.world"));
	}

	@Test
	void nickStaysOnLeaveWhenRemoveNickOnLeaveIsOff() {
		run("join Alice op", "Alice: /nick Zed");
		// The same player object is kept so it can be checked after quit. RemoveNickOnLeave false
		// from beforeStart leaves Zed in place.
		StandInPlayer alice = player("Alice");
		run("quit Alice");
		assertEquals("Zed", alice.getDisplayName());
	}
}
