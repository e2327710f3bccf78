/*
 * Drives the plugin's player commands through ServerTest.run and checks their effects on players,
 * worlds and the plugin's YAML files. Each test starts on a fresh server from ServerTest.start. It
 * joins players and moves, hurts or equips them with console lines, then issues commands as "Name:
 * /command". It checks the result through received text (assertSaid, assertNotSaid), positions
 * (assertAt), health, inventories or files read back with file(). The lines of one run call
 * execute in order, so each assertion sees the state left by every line before it.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInWorld;

/** Jobs 21-32, 35 and 37: messages, god mode, teleports, spawn, homes, time, items, sudo, chat, nicks, weather. */
class SocialCommandsTest extends ServerTest {

	/**
	 * Compares x and z as one joined string, so a failure shows both numbers together and names
	 * the player. y is not checked. The int arguments widen to double, so assertAt("Alice", 10,
	 * 10) expects "10.0 10.0", and it passes only on exact equality.
	 */
	void assertAt(String name, double x, double z) {
		assertEquals(x + " " + z, player(name).getLocation().getX() + " " + player(name).getLocation().getZ(), name);
	}

	@Test
	void msgReachesTheTargetOnly() {
		// Carol joins only to prove the message reaches Bob and is echoed to Alice in the "->"
		// forms, and goes to nobody else.
		run("join Alice op", "join Bob op", "join Carol op", "Alice: /msg Bob see you soon");
		assertSaid("Bob", "[Alice -> me] see you soon");
		assertSaid("Alice", "[me -> Bob] see you soon");
		assertNotSaid("Carol", "see you soon");
	}

	@Test
	void godModeKeepsHealthAndFood() {
		// Both players take 5 damage and 5 hunger. Only Alice, who toggled /god, is expected to
		// stay at 20 health and 20 food, while Bob drops from 20 to 15 on each.
		run("join Alice op", "join Bob op", "Alice: /god", "Alice damage 5", "Bob damage 5", "Alice hunger 5", "Bob hunger 5");
		assertSaid("Alice", "You have set your godmode to enabled!");
		assertEquals(20, player("Alice").getHealth());
		assertEquals(15, player("Bob").getHealth());
		assertEquals(20, player("Alice").getFoodLevel());
		assertEquals(15, player("Bob").getFoodLevel());
		// The second /god turns Alice off, so her next 5 damage leaves 15. Bob was already at 15,
		// so the expected 20 after /god Bob means godmode leaves him at full health rather than
		// merely cancelling the new hit.
		run("Alice: /god", "Alice damage 5", "Alice: /god Bob", "Bob damage 5");
		assertEquals(15, player("Alice").getHealth());
		assertEquals(20, player("Bob").getHealth());
		assertSaid("Bob", "Your godmode was set to enabled by Alice!");
	}

	@Test
	void tpaIsAcceptedOrDenied() {
		// /tpdeny uses up the request, so the /tpaccept that follows finds none and Alice stays at
		// her join position 0.5, 0.5.
		run("join Alice op", "join Bob op", "Bob move 10 4 10", "Alice: /tpa Bob", "Bob: /tpdeny", "Bob: /tpaccept");
		assertSaid("Bob", "Alice has requested to teleport to you!");
		assertSaid("Alice", "Bob has denied your teleport request!");
		assertSaid("Bob", "No one asked to teleport to you!");
		assertAt("Alice", 0.5, 0.5);
		// A second /tpa to the same target is refused while the first is pending. Accepting then
		// moves Alice to Bob's 10, 10.
		run("Alice: /tpa Bob", "Alice: /tpa Bob", "Bob: /tpaccept");
		assertSaid("Alice", "TPA-Request already sent to this player!");
		assertSaid("Alice", "Bob has accepted your teleport request!");
		assertAt("Alice", 10, 10);
	}

	@Test
	void tpTakesTheSenderOrAnotherPlayer() {
		// With one name /tp moves the sender. With two, the first named player is moved to the
		// second (Bob to Carol's -5, 7), and the moved player is told who did it.
		run("join Alice op", "join Bob op", "join Carol op", "Bob move 10 4 10", "Carol move -5 4 7", "Alice: /tp Bob");
		assertAt("Alice", 10, 10);
		run("Alice: /tp Bob Carol");
		assertAt("Bob", -5, 7);
		assertSaid("Bob", "You were teleported to Carol by Alice!");
	}

	@Test
	void spawnIsSetVisitedAndUsedOnRespawn() {
		// /spawn before any /setspawn only reports that no spawn exists.
		run("join Alice op", "join Bob op", "Alice: /spawn");
		assertSaid("Alice", "There is no spawnpoint");
		// /setspawn stores Alice's position 7, 5, -3 under Spawns.Spawn in spawn.yml. /spawn then
		// sends Alice there, and /spawn Bob sends Bob there.
		run("Alice move 7 5 -3", "Alice: /setspawn", "Alice move 40 4 40", "Alice: /spawn", "Bob move 20 4 20", "Alice: /spawn Bob");
		assertSaid("Alice", "The spawn was set!");
		assertEquals(-3, file("spawn.yml").getDouble("Spawns.Spawn.Z"));
		assertAt("Alice", 7, -3);
		assertAt("Bob", 7, -3);
		// Bob dies away from the spawn, and he is expected at 7, -3 afterwards, so the stored
		// spawn serves as the respawn point.
		run("Bob move 20 4 20", "Bob die");
		assertAt("Bob", 7, -3);
	}

	@Test
	void homesAreSetListedVisitedAndDeleted() {
		// /home list prints the names in brackets, here only [base].
		run("join Alice op", "Alice move 12 4 8", "Alice: /sethome base", "Alice: /home list");
		assertSaid("Alice", "[base]");
		run("Alice move 0 4 0", "Alice: /home base");
		assertAt("Alice", 12, 8);
		// /homes lists both homes before /delhome runs. After it, /home base reports the home
		// missing, and homes.yml drops Alice.base while Alice.farm.world stays set.
		run("Alice: /sethome farm", "Alice: /homes", "Alice: /delhome base", "Alice: /home base");
		assertSaid("Alice", "[base, farm]");
		assertSaid("Alice", "The home base doesn't exist!");
		assertFalse(file("homes.yml").isSet("Alice.base"));
		assertTrue(file("homes.yml").isSet("Alice.farm.world"));
	}

	@Test
	void timeDayAndNightSetAWorldsTime() {
		// A second world named other lets the optional world argument be checked apart from the
		// default world "world".
		StandInWorld other = (StandInWorld) server.createWorld(new WorldCreator("other"));
		StandInWorld world = (StandInWorld) server.getWorld("world");
		run("join Alice op", "Alice: /time 6000");
		assertEquals(6000, world.getTime());
		run("Alice: /night");
		assertEquals(14000, world.getTime());
		// /day sets 0 and /night 14000, so after /day in world and /night other, each world holds
		// its own time.
		run("Alice: /day", "Alice: /night other");
		assertEquals(0, world.getTime());
		assertEquals(14000, other.getTime());
		// /time 500 other changes only that world, and world keeps the 0 from /day.
		run("Alice: /day other", "Alice: /time 500 other");
		assertEquals(500, other.getTime());
		assertEquals(0, world.getTime());
	}

	@Test
	void teleporterWatchTakesTheClickerToAPlayer() {
		// The right click after /gui opens a 54-slot Player-Teleporter inventory whose slot 0 is
		// named Bob.
		run("join Alice op", "join Bob op", "Bob move 9 4 -9", "Alice: /gui", "Alice rightclick");
		assertSaid("Alice", "opened: Player-Teleporter (54 slots)");
		assertEquals("Bob", player("Alice").getOpenInventory().getTopInventory().getItem(0).getItemMeta().getDisplayName());
		// Clicking slot 0 teleports Alice to Bob's 9, -9 and closes the inventory.
		run("Alice click 0");
		assertAt("Alice", 9, -9);
		assertSaid("Alice", "closed: Player-Teleporter");
	}

	@Test
	void shieldThrowsNothingAndPushesNearbyPlayers() {
		// Alice stands at 0, 0 with Bob 2 blocks away and Carol about 12.7 away (the square root
		// of 81 + 81). After /shield the right click must leave the eye of ender in hand and log
		// no "threw" line.
		run("join Alice op", "join Bob op", "join Carol op", "Alice move 0 4 0", "Bob move 2 4 0", "Carol move 9 4 9", "Alice: /shield", "Alice rightclick");
		assertEquals(Material.EYE_OF_ENDER, player("Alice").getItemInHand().getType());
		assertTrue(server.log.stream().noneMatch(l -> l.contains("threw")));
		// Moving Alice to x 1 is expected to give Bob, now 1 block away, the velocity 1.5, 0.5, 0,
		// while Carol stays at rest.
		run("Alice move 1 4 0");
		assertEquals("1.5 0.5 0.0", player("Bob").getVelocity().getX() + " " + player("Bob").getVelocity().getY() + " " + player("Bob").getVelocity().getZ());
		assertEquals(0, player("Carol").getVelocity().length());
	}

	@Test
	void sudoMakesAPlayerChatOrRunACommand() {
		// "c:" makes Bob chat, which Alice sees as "<Bob> hello there". "cmd" runs "tp Alice" as
		// Bob, pulling him from 5, 5 to Alice at 0.5, 0.5.
		run("join Alice op", "join Bob op", "Bob move 5 4 5", "Alice: /sudo Bob c: hello there", "Alice: /sudo Bob cmd tp Alice");
		assertSaid("Alice", "<Bob> hello there");
		assertAt("Bob", 0.5, 0.5);
	}

	@Test
	void clearchatClearsOnePlayersOrEveryonesChat() {
		// With a name only that player's chat is cleared; without one, every player's is.
		run("join Alice op", "join Bob op", "Alice: /clearchat Bob");
		assertSaid("Bob", "The chat was cleared!");
		assertNotSaid("Alice", "The chat was cleared!");
		run("Alice: /clearchat");
		assertSaid("Alice", "The chat was cleared!");
		// Bob was cleared by both commands, which together sent him 200 lines of a single space.
		assertEquals(200, Collections.frequency(said("Bob"), " "));
	}

	@Test
	void invclearEmptiesTheOwnOrAnothersInventory() {
		// The helmet checks that /invclear empties armour as well as slot 0.
		run("join Alice op", "join Bob op", "Alice pickup STONE", "Bob pickup DIRT");
		player("Bob").getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		run("Alice: /invclear Bob");
		assertNull(player("Bob").getInventory().getItem(0));
		assertNull(player("Bob").getInventory().getHelmet());
		assertSaid("Bob", "Your inventory was cleared by Alice!");
		// Alice's own STONE stays until she runs /invclear with no name.
		assertEquals(Material.STONE, player("Alice").getInventory().getItem(0).getType());
		run("Alice: /invclear");
		assertNull(player("Alice").getInventory().getItem(0));
	}

	@Test
	void nickIsShownAsTitleAndDroppedOnLeave() throws Exception {
		// /nick with no argument must pick a name other than "Alice" and show it as a title, and
		// the second /nick restores the real name.
		run("join Alice op", "Alice: /nick");
		String nick = player("Alice").getDisplayName();
		assertNotEquals("Alice", nick);
		assertSaid("Alice", "title: " + nick + " | Is your new nickname.");
		run("Alice: /nick");
		assertEquals("Alice", player("Alice").getDisplayName());
		run("Alice: /nick Zed");
		assertEquals("Zed", player("Alice").getCustomName());
		run("quit Alice", "join Alice op", "Alice: /nick Yan");
		assertEquals("Yan", player("Alice").getDisplayName());
		// NickCMD's public static rnd is replaced through pluginClass, because the plugin's loader
		// holds its own copy of the class. With Quill the only entry, /nick remove and /nick
		// reload run first so the next /nick draws from the rewritten list.
		Files.writeString(new File("plugins/Basics/nicknames.yml").toPath(), "nicknames:\n- Quill\n");
		pluginClass("commands.NickCMD").getField("rnd").set(null, new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		});
		run("Alice: /nick remove", "Alice: /nick reload", "Alice: /nick");
		assertEquals("Quill", player("Alice").getDisplayName());
	}

	@Test
	void weatherAndItsLabelsSetStormAndThunder() {
		run("join Alice op");
		// Each pair is a command and a fragment expected in the first line of the world's
		// describe() after it. The steps build on each other, and the bare labels must act like
		// the weather subcommands: thunder, for example, turns both storm and thundering on.
		String[][] steps = {{"weather rain", "storm true, thundering false"}, {"thunder", "storm true, thundering true"}, {"sun", "storm false, thundering false"},
				{"weather thunder", "storm true, thundering true"}, {"clear", "storm false"}, {"rain", "storm true, thundering false"},
				{"weather sun", "storm false"}, {"thunder", "thundering true"}, {"reset", "storm false, thundering false"}, {"rain", "storm true"},
				{"weather clear", "storm false"}, {"thunder", "storm true"}, {"weather reset", "storm false, thundering false"}};
		for (String[] step : steps) {
			run("Alice: /" + step[0]);
			// step[0] is the failure message, naming the command that left the wrong state.
			assertTrue(((StandInWorld) server.getWorld("world")).describe().get(0).contains(step[1]), step[0]);
		}
	}
}
