/*
 * Drives the plugin's event listeners and API helpers through scripted player actions, then checks
 * replies, inventories, world blocks, saved YAML files and the server log. beforeStart writes a
 * config.yml before the server starts, so the join and quit texts come from that file. Each test
 * passes command strings to run in order, and later assertions rely on what earlier steps left
 * behind, such as the held slot or who is online. Two tests reach into the plugin directly: one
 * replaces a static Random field, the other calls a static API method by reflection.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInWorld;

/** Jobs 47 to 54: the listeners and the API helpers. */
class ListenersTest extends ServerTest {

	@Override
	void beforeStart() throws IOException {
		// The folder must exist first, because writeString does not create parent directories.
		new File("plugins/Basics").mkdirs();
		// Join_Quit is switched on with German texts so the join test can tell them apart from the
		// default "joined the game" line; %p% is replaced by the player's name, giving "Bob kam
		// rein".
		Files.writeString(new File("plugins/Basics/config.yml").toPath(), "messages:\n  Join_Quit: true\n  join: '&e%p% kam rein'\n  quit: '&e%p% ging raus'\n");
	}

	@Test
	void backpackKeepsItsContents() {
		// The crafted backpack sits in slot 0, so hold 1 moves off it before the click drops the
		// arrow into backpack slot 5; close then saves the contents.
		run("join Alice op", "Alice craft LLL LCL LLL L=LEATHER C=CHEST", "Alice pickup ARROW", "Alice rightclick", "Alice hold 1", "Alice click 5", "Alice close");
		assertSaid("Alice", "opened: Rucksack (36 slots)");
		String uuid = player("Alice").getUniqueId().toString();
		// Contents are saved under Backpack.<uuid>.<slot>, so the arrow must appear at key
		// Backpack.<Alice's uuid>.5.
		assertEquals(Material.ARROW, file("backpacks.yml").getItemStack("Backpack." + uuid + ".5").getType());
		// Going back to slot 0 and right-clicking reopens the backpack, which must reload the
		// saved arrow into slot 5.
		run("Alice hold 0", "Alice rightclick");
		assertEquals(Material.ARROW, player("Alice").getOpenInventory().getTopInventory().getItem(5).getType());
		run("join Bob", "Bob craft LLL LCL LLL L=LEATHER C=CHEST", "Bob rightclick");
		assertSaid("Bob", "opened: Rucksack");
		// Bob's backpack is keyed by his own UUID, so his slot 5 stays empty although Alice's
		// holds an arrow.
		assertNull(player("Bob").getOpenInventory().getTopInventory().getItem(5));
		// Right-clicking block 0 3 0 while holding the chest-type backpack is cancelled, so no
		// chest appears in the block above, 0 4 0.
		run("Alice close", "Alice rightclick 0 3 0");
		assertSaid("Alice", "this event was cancelled!");
		assertEquals(Material.AIR, ((StandInWorld) server.getWorld("world")).typeAt(0, 4, 0));
	}

	@Test
	void recipesMakeTheBackpackAndTheSword() {
		// Going by the legends, eight leather around a chest and two rows of nether stars over a
		// row of sticks; the results land in slots 0 and 1 in crafting order.
		run("join Alice op", "Alice craft LLL LCL LLL L=LEATHER C=CHEST", "Alice craft NNN NNN SSS N=NETHER_STAR S=STICK");
		ItemStack backpack = player("Alice").getInventory().getItem(0);
		assertEquals(Material.CHEST, backpack.getType());
		assertEquals("§6§lRucksack", backpack.getItemMeta().getDisplayName());
		ItemStack sword = player("Alice").getInventory().getItem(1);
		assertEquals(Material.WOOD_SWORD, sword.getType());
		assertEquals("§4§lOneHit-§6§lSword", sword.getItemMeta().getDisplayName());
		// The enchantment is read from the item's string form, where sharpness shows as DAMAGE_ALL
		// at level 1000.
		assertTrue(sword.toString().contains("DAMAGE_ALL=1000"), sword.toString());
	}

	@Test
	void signsNeedTheirPermission() {
		StandInWorld world = (StandInWorld) server.getWorld("world");
		// Warp Top is set where Alice stands before she moves to x 9, so the warp sign at 4 4 4
		// can later bring her back to x 0.5.
		run("join Alice op", "join Bob", "Alice sign 7 4 7 [warp]|top", "Alice: /setwarp Top", "Alice move 9 4 9");
		run("Alice sign 1 4 1 [free]|1", "Alice sign 2 4 2 [heal]", "Alice sign 3 4 3 [day]", "Alice sign 4 4 4 [warp]|top");
		// Placing signs must not move her.
		assertEquals(9, player("Alice").getLocation().getX());
		// The damage comes after the free sign opens, so the heal sign is what brings health back
		// to 20.
		run("Alice rightclick 1 4 1", "Alice damage 5", "Alice rightclick 2 4 2");
		var free = player("Alice").getOpenInventory().getTopInventory();
		assertEquals("§6§lFREE", free.getName());
		assertEquals(new ItemStack(Material.STONE, 64), free.getItem(4));
		assertEquals(20, player("Alice").getHealth());
		// Starting from 6000 makes the day sign's reset to 0 visible.
		world.setTime(6000);
		run("Alice rightclick 3 4 3", "Alice rightclick 4 4 4");
		assertEquals(0, world.getTime());
		assertEquals(0.5, player("Alice").getLocation().getX());
		// Bob is not op, so each sign type he lacks permission for gets the refusal text as its
		// first line.
		for (String kind : new String[] {"free", "heal", "day"}) {
			run("Bob sign 5 4 5 [" + kind + "]");
			assertEquals("No Permissions!", world.signLines(5, 4, 5)[0]);
		}
		// A refused warp sign must not get the formatted header, and no error may have been raised
		// along the way.
		run("Bob sign 6 4 6 [warp]|Top");
		assertNotEquals("§1§l[WARP]", world.signLines(6, 4, 6)[0]);
		assertTrue(server.errors.isEmpty(), "" + server.errors);
	}

	@Test
	void launchpadLaunchesForwardAndUp() {
		// Stepping at y 3 is beneath the plate at y 4, so velocity must stay zero.
		run("join Alice op", "Alice place 5 4 5 STONE_PLATE", "Alice step 5 3 5");
		assertEquals(0, player("Alice").getVelocity().length());
		// On the plate the player gets exactly 1 upward and 2 along z, the latter compared within
		// 1e-9.
		run("Alice step 5 4 5");
		assertEquals(1, player("Alice").getVelocity().getY());
		assertEquals(2, player("Alice").getVelocity().getZ(), 1e-9);
	}

	@Test
	void joinAndQuitMessagesComeFromTheConfig() {
		run("join Alice op", "join Bob");
		// Bob's handle is kept because looking him up after he quits returns null, as the
		// full-server test shows for kicked players.
		var bob = player("Bob");
		run("quit Bob");
		assertSaid("Alice", "This Plugin was made by");
		assertSaid("Alice", "Bob kam rein");
		assertSaid("Alice", "Bob ging raus");
		assertNotSaid("Alice", "joined the game");
		// Alice, joining as op, receives the credit line; Bob must never receive it.
		assertTrue(bob.received.stream().noneMatch(l -> l.contains("made by")));
	}

	@Test
	void commandBlockerHidesPluginsAndReloads() {
		// Carol holds only basics.cmds.see, so her /plugins must not show the fake list, while
		// Bob's /pl gets a one-plugin list built around his name.
		run("join Alice op", "join Bob", "perm Carol basics.cmds.see", "join Carol", "Bob: /pl", "Carol: /plugins", "Alice: /rl");
		assertSaid("Bob", "Plugins (1): Anti-Bob-Plugin");
		assertNotSaid("Carol", "Anti-Carol");
		assertSaid("Bob", "The server reloads in five seconds!");
		// Clearing the log means the last assertion sees only the enable line from this reload.
		server.log.clear();
		// The reload takes 100 ticks, five seconds at 20 ticks per second: nothing happens after
		// 99, and the 100th finishes it.
		run("tick 99");
		assertNotSaid("Bob", "The server is reloading!");
		run("tick 1");
		assertSaid("Bob", "The server has finished reloading!");
		assertTrue(server.log.contains("[Basics] Plugin succesfully enabled!"), "" + server.log);
	}

	@Test
	void fullServerLetsOnlyJoinplusIn() throws Exception {
		// With one slot and Bob online, Dave is refused with the full-server reason.
		run("maxplayers 1", "join Bob", "join Dave");
		assertNull(player("Dave"));
		assertTrue(server.log.contains("[Dave] Reason: The server you tried to join is full!"), "" + server.log);
		var bob = player("Bob");
		// An op joining a full server kicks a non-op to make room; Bob's handle lets the test read
		// his kick reason.
		run("join Alice op");
		assertNotNull(player("Alice"));
		assertNull(player("Bob"));
		assertTrue(bob.received.contains("Reason: A higher ranked player joined the server!"));
		// Only op Alice is online, so Carol, also op, finds nobody to kick and is refused.
		run("join Carol op");
		assertNull(player("Carol"));
		assertTrue(server.log.contains("[Carol] Reason: No player found to kick for you!"));
		// A Random whose nextInt always returns 0 makes the choice of whom to kick repeatable, so
		// with op Alice and non-op Erin online, Erin is the one kicked for Frank.
		pluginClass("listeners.JoinFullServer").getField("rdn").set(null, new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		});
		run("maxplayers 2", "join Erin", "join Frank op");
		assertNotNull(player("Frank"));
		assertNull(player("Erin"));
	}

	@Test
	void apiHelpersWorkThroughTheirCommands() throws Exception {
		// Alice becomes godlike, creative and vanished; the log shows her block break at 1 3 1 was
		// refused.
		run("join Alice op", "join Bob", "Alice: /god", "Alice damage 5", "Alice: /gmc", "Alice: /vanish", "Alice break 1 3 1");
		assertEquals(20, player("Alice").getHealth());
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		assertTrue(!player("Bob").canSee(player("Alice")));
		assertTrue(server.log.contains("[world] Alice could not break GRASS at 1 3 1"));
		// Bob drops to 17.5 health, 8.75 hearts, which showHealth reports as 9 lives.
		run("Bob damage 2.5");
		// The static showHealth is called by reflection; the first player receives the line about
		// the second.
		pluginClass("main.API").getMethod("showHealth", Player.class, Player.class).invoke(null, player("Alice"), player("Bob"));
		assertSaid("Alice", "Bob's lives: 9");
		// Saving Plugin-Language as de_DE switches the replies to German, as both /feed lines
		// show.
		YamlConfiguration language = file("language.yml");
		language.set("Plugin-Language", "de_DE");
		language.save(new File("plugins/Basics/language.yml"));
		run("Alice: /feed Nobody", "Bob: /feed");
		assertSaid("Alice", "Dieser Spieler ist nicht online!");
		assertSaid("Bob", "Es tut mir so leid");
	}
}
