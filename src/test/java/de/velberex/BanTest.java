/*
 * Drives the plugin's ban, tempban, unban, check and kick commands, and their silent -s forms,
 * through scripted lines on a test server. Each test reads the results from three places: the
 * server log, which players are online, and what each player was told. One test stops the server
 * and starts a fresh one, to show that bans are read back from the database and not kept only in
 * memory.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import standin.Console;
import standin.StandInServer;

/** Job 45: the ban system. */
class BanTest extends ServerTest {

	/** Whether the log holds a line starting with the text, after the log was last cleared. */
	boolean logged(String text) {
		// Matching by prefix lets a check leave off the end of a line, such as the seconds of a
		// remaining time that shrinks while the test runs.
		return server.log.stream().anyMatch(l -> l.startsWith(text));
	}

	@Test
	void bansRefuseTheLoginUntilTheyEndOrAreLifted() throws Exception {
		// Bob is banned for 2 seconds, so his join right after is refused.
		run("join Alice op", "Alice: /tempban Bob 2 sec spam", "join Bob");
		assertNull(player("Bob"));
		assertTrue(logged("[Bob] login refused (KICK_BANNED): You were banned!"), "" + server.log);
		assertTrue(logged("[Bob] Reason: spam"));
		// The seconds are left off because they depend on how long the steps took; the value is at
		// most 2.
		assertTrue(logged("[Bob] Remaining Time: 0 Day(s), 0 Hour(s), 0 Minute(s), "));
		assertTrue(logged("[Bob] End: "));
		// Sleeping just past the 2-second ban means it has ended by the time Bob rejoins, so the
		// login goes through and /check reports that he is not banned.
		Thread.sleep(2100);
		run("join Bob", "Alice: /check Bob");
		assertNotNull(player("Bob"));
		assertSaid("Alice", "Banned: No");

		run("Alice: /ban Bob cheating", "quit Bob");
		// Clearing the log drops the lines from the tempban, so the checks below see only those
		// from the permanent ban.
		server.log.clear();
		run("join Bob", "Alice: /check list");
		assertNull(player("Bob"));
		assertTrue(logged("[Bob] Reason: cheating"));
		assertTrue(logged("[Bob] Remaining Time: PERMANENT"));
		// A permanent ban logs no End line, unlike the timed one above.
		assertTrue(!logged("[Bob] End"), "" + server.log);
		assertSaid("Alice", "Bob(Reason: cheating )");
		run("Alice: /unban Bob", "join Bob");
		var bob = player("Bob");
		assertNotNull(bob);

		// Each bad tempban gets its own reply: a count that is not a number, a count of 500, which
		// is refused as not under 500, and a unit that BanUnit.getUnit does not know.
		run("Alice: /tempban Bob x sec r", "Alice: /tempban Bob 500 sec r", "Alice: /tempban Bob 1 year r", "Alice: /kick Bob rude");
		assertSaid("Alice", "<number> needs to be a number!");
		assertSaid("Alice", "The number needs to be under 500 to escape errors!");
		assertSaid("Alice", "Use (sec|min|hour|day|week)");
		assertTrue(bob.received.contains("kicked: You got kicked!") && bob.received.contains("Reason: rude "), "" + bob.received);
		assertNull(player("Bob"));
	}

	@Test
	void silentVariantsTellOnlyHoldersOfAllSee() {
		run("join Alice op", "perm Carol basics.all.see", "join Carol", "join Dave", "join Bob");
		var bob = player("Bob");
		run("Alice: /kick-s Bob rude", "Alice: /ban-s Bob a", "Alice: /unban-s Bob", "Alice: /tempban-s Bob 1 min b");
		assertTrue(bob.received.contains("Reason: rude "));
		for (String text : new String[] {"Bob got kicked by Alice", "Bob got PERMANENTLY banned by Alice", "Bob got unbanned by Alice", "Alice has banned Bob for 1 Minute(s) (b )"}) {
			assertSaid("Carol", text);
			assertNotSaid("Dave", text);
		}
		run("Alice: /unban Bob", "Alice: /ban Bob c");
		assertSaid("Dave", "Bob got unbanned by Alice");
		assertSaid("Dave", "Bob got PERMANENTLY banned by Alice");
	}

	@Test
	void bansSurviveARestart() throws Exception {
		run("join Alice op", "Alice: /ban Bob cheating", "stop");
		// A new server loads and enables the plugin again, and reads the ban from bans.db.
		server = new StandInServer(new PrintStream(OutputStream.nullOutputStream()));
		server.loadPluginsFromClassPath();
		server.enablePlugins();
		console = new Console(server);
		run("join Bob", "join Alice op", "Alice: /check Bob");
		assertNull(player("Bob"));
		assertTrue(logged("[Bob] Reason: cheating"));
		assertSaid("Alice", "Banned: Yes");
	}

	@Test
	void banRulesAndErrors() {
		run("join Alice op", "join Dave", "Alice: /check list", "Alice: /unban Bob", "Alice: /check", "Dave: /ban Bob x", "Dave: /unban-s Bob", "Alice: /kick Bob x", "Alice: /kick-s Bob x");
		assertSaid("Alice", "There are no banned players!");
		assertSaid("Alice", "This player isn't banned!");
		assertSaid("Alice", "/unban <player>");
		assertSaid("Alice", "/check (list) <player>");
		// Bob is offline, so /kick and /kick-s both give the not-online reply, hence the count of
		// 2.
		assertEquals(2, said("Alice").stream().filter(l -> l.equals("This player isn't online!")).count());
		// Dave is not op, so each of his two commands is answered as unknown.
		assertEquals(2, said("Dave").stream().filter(l -> l.equals("Unknown Command. Type /help for help.")).count());
		// Once Bob holds the 2-hour ban, the /ban and the second /tempban are both refused, so the
		// first reason and end stay in place.
		run("Alice: /tempban Bob 2 hour first", "Alice: /ban Bob second", "Alice: /tempban Bob 1 sec third", "Alice: /check Bob");
		assertEquals(2, said("Alice").stream().filter(l -> l.endsWith("This player is already banned!")).count());
		assertSaid("Alice", "Reason: first");
		// 2 hours minus a few seconds, e.g. 7199 s, gives 7199/3600 = 1 hour and 7199/60 % 60 = 59
		// minutes.
		assertSaid("Alice", "Remaining Time: 0 Day(s), 1 Hour(s), 59 Minute(s), ");
	}
}
