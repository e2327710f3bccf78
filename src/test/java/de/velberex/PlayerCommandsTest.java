/*
 * Exercises the player commands from /basics to /skull by scripting joins, permissions and chat
 * commands, then checks player state, open inventories, saved files, and the texts players receive
 * and the server logs. The open and inventory helpers return the top of a player's open view and
 * the player's own inventory; assertSame on the two tells whether a command opened anything. The
 * first tests cover each command's normal use, and the later ones check that missing permissions,
 * wrong argument counts, unknown players and console senders change nothing and raise no errors.
 * beforeStart's config.yml sets only the broadcast and adminchat prefixes that the replies must
 * carry.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInMeta;

/** Jobs 2 to 20: the commands from /basics to /skull, and the rules they rest on. */
class PlayerCommandsTest extends ServerTest {

	/** Prefixes of our own, so the replies show that they are read from config.yml. */
	@Override
	void beforeStart() throws IOException {
		// writeString creates only the file, so the plugin folder has to exist already.
		new File("plugins/Basics").mkdirs();
		Files.writeString(new File("plugins/Basics/config.yml").toPath(), "prefixes:\n  broadcast: '&7[&bNews&7] '\n  adminchat: '&8[&2Team&8] '\n");
	}

	/**
	 * When no container is open, the tests expect this to return the player's own inventory.
	 */
	Inventory open(String name) {
		return player(name).getOpenInventory().getTopInventory();
	}

	PlayerInventory inventory(String name) {
		return player(name).getInventory();
	}

	@Test
	void basicsReloadsItsFilesAndReloadallThePlugin() {
		// Moving away after /sethome and reloading before /home shows the home at 10 4 20 survives
		// /basics reload.
		run("join Alice op", "Alice move 10 4 20", "Alice: /sethome base", "Alice move 0 4 0", "Alice: /basics", "Alice: /basics reload", "Alice: /home base");
		assertEquals(List.of(10, 4, 20), List.of(player("Alice").getLocation().getBlockX(), player("Alice").getLocation().getBlockY(), player("Alice").getLocation().getBlockZ()));
		assertSaid("Alice", "This Plugin was made by");
		for (String part : new String[] {"Config", "Nicknames", "Homes", "Warps"}) {
			assertSaid("Alice", part + " reloaded!");
		}
		// After the reload, nicknames.yml holds this three-word default list.
		assertEquals(List.of("Please", "Change", "Me"), file("nicknames.yml").getStringList("nicknames"));
		// reloadall disables and re-enables the plugin, so the enable line is logged twice, once
		// at server start and once now; the following /feed proves commands still work afterwards.
		run("Alice: /basics reloadall", "Alice: /feed");
		assertTrue(server.log.containsAll(List.of("[Basics] Plugin succesfully disabled!", "[Basics] Plugin reloaded!")));
		assertEquals(2, Collections.frequency(server.log, "[Basics] Plugin succesfully enabled!"));
		assertSaid("Alice", "Your hunger was stopped");
	}

	@Test
	void bhelpShowsItsPagesAndAWrongPageGetsTheUsage() {
		// Page 9 is the last valid page, so /bhelp 10 must end with the usage line as the very
		// last message.
		run("join Alice op", "Alice: /bhelp", "Alice: /bhelp 9", "Alice: /bhelp 10");
		assertSaid("Alice", "/bhelp Shows you this");
		assertSaid("Alice", "/staff Gives you staff items");
		assertEquals("[Basics] /bhelp <1-9>", said("Alice").get(said("Alice").size() - 1));
	}

	@Test
	void broadcastReachesEveryoneWithTheConfiguredPrefix() {
		// The broadcast reaches every player with the configured [News] prefix; the logged copy
		// keeps a trailing space after the last word.
		run("join Alice op", "join Bob", "Alice: /broadcast hello world", "Alice: /broadcast reload");
		assertSaid("Bob", "[News] hello world");
		assertSaid("Bob", "This Server is going to reload");
		assertTrue(server.log.contains("[News] hello world "));
	}

	@Test
	void gamemodeAndItsShortcutsKeepFlightForFlyPlayers() {
		// Alice turns flight on first, so every gamemode switch below must leave her both allowed
		// to fly and flying, even in survival and adventure.
		run("join Alice op", "join Bob", "Alice: /fly", "Alice: /gmc");
		var alice = player("Alice");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		run("Alice: /gms");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		run("Alice: /gmsp");
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		run("Alice: /gamemode 2");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		// Bob never used /fly, so switching him to adventure leaves him unable to fly.
		run("Alice: /gma Bob");
		assertEquals(GameMode.ADVENTURE, player("Bob").getGameMode());
		assertFalse(player("Bob").getAllowFlight());
		assertSaid("Bob", "Your gamemode was changed to adventure by Alice");
		// Without a name the console has no gamemode of its own to set, so it gets the logged
		// refusal.
		run("Alice: /gamemode 1 Bob", "console: /gamemode 1");
		assertEquals(GameMode.CREATIVE, player("Bob").getGameMode());
		assertSaid("Alice", "You have changed Bob's gamemode to creative");
		assertTrue(server.log.contains("[Basics] You cannot set your own gamemode!"));
	}

	@Test
	void vanishHidesFromAndShowsToEveryone() {
		// /vanish toggles Alice; with a name it hides that player instead.
		run("join Alice op", "join Bob", "Alice: /vanish");
		assertFalse(player("Bob").canSee(player("Alice")));
		run("Alice: /vanish");
		assertTrue(player("Bob").canSee(player("Alice")));
		run("Alice: /vanish Bob");
		assertFalse(player("Alice").canSee(player("Bob")));
		assertSaid("Bob", "You are now in vanish!");
	}

	@Test
	void adminchatReachesOnlyItsHolders() {
		// Carol has neither op nor basics.adminchat.use, so only Alice and Bob get the [Team]
		// line.
		run("join Alice op", "join Bob", "join Carol", "perm Bob basics.adminchat.use", "Alice: /adminchat hi team");
		assertSaid("Bob", "[Team] Alice: hi team");
		assertNotSaid("Carol", "hi team");
	}

	@Test
	void flyTogglesFlight() {
		run("join Alice op", "join Bob", "Alice: /fly");
		assertTrue(player("Alice").getAllowFlight() && player("Alice").isFlying());
		// The second /fly turns Alice's flight off, and /fly Bob turns his on.
		run("Alice: /fly", "Alice: /fly Bob");
		assertFalse(player("Alice").getAllowFlight() || player("Alice").isFlying());
		assertTrue(player("Bob").getAllowFlight() && player("Bob").isFlying());
		assertSaid("Bob", "Your fly mode was set to enabled by Alice");
	}

	@Test
	void healRestoresHealthAndRemovesHarmfulEffects() {
		// Poison is removed while speed stays, so /heal clears harmful effects only; Alice at 15
		// and Bob at 13 both return to 20.
		run("join Alice op", "join Bob", "Alice damage 5", "Alice effect POISON", "Alice effect SPEED", "Bob damage 7", "Alice: /heal", "Alice: /heal Bob");
		assertEquals(20.0, player("Alice").getHealth());
		assertEquals(List.of(PotionEffectType.SPEED), player("Alice").getActivePotionEffects().stream().map(e -> e.getType()).toList());
		assertEquals(20.0, player("Bob").getHealth());
		assertSaid("Bob", "You were healed by Alice!");
	}

	@Test
	void feedFillsTheFoodLevel() {
		run("join Alice op", "join Bob", "Alice hunger 10", "Bob hunger 5", "Alice: /feed", "Alice: /feed Bob");
		assertTrue(player("Alice").getFoodLevel() >= 20);
		assertTrue(player("Bob").getFoodLevel() >= 20);
		assertSaid("Bob", "Your hunger was stopped by Alice");
	}

	@Test
	void enderchestOpensOwnOrAnothersEnderChest() {
		run("join Alice op", "join Bob", "Alice: /enderchest");
		// assertSame shows the open inventory is the ender chest object itself.
		assertSame(player("Alice").getEnderChest(), open("Alice"));
		run("Alice: /ec Bob");
		assertSame(player("Bob").getEnderChest(), open("Alice"));
		assertSaid("Alice", "You have opened Bob's EnderChest!");
	}

	@Test
	void invseeOpensAnothersInventory() {
		run("join Alice op", "join Bob", "Alice: /invsee Bob");
		assertSame(inventory("Bob"), open("Alice"));
		run("Alice: /invsee Nobody");
		List<String> said = said("Alice");
		// An unknown name gets a reply of three lines framed by rows of '=', checked as the last
		// three messages.
		assertEquals(List.of("====================", "This player isn't online!", "===================="), said.subList(said.size() - 3, said.size()));
	}

	@Test
	void workbenchOpensACraftingTable() {
		run("join Alice op", "Alice: /workbench");
		assertEquals("Crafting", open("Alice").getName());
		assertSaid("Alice", "sound: CHEST_OPEN");
	}

	@Test
	void hatSwapsHandAndHelmet() {
		run("join Alice op");
		// The sword is placed in hand directly rather than through a scripted step.
		player("Alice").setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		run("Alice: /hat");
		assertEquals(new ItemStack(Material.DIAMOND_SWORD), inventory("Alice").getHelmet());
		assertEquals(Material.AIR, player("Alice").getItemInHand().getType());
		// A second /hat swaps back, emptying the helmet slot and returning the sword to the hand.
		run("Alice: /hat");
		assertNull(inventory("Alice").getHelmet());
		assertEquals(new ItemStack(Material.DIAMOND_SWORD), player("Alice").getItemInHand());
		// Slot 1 is empty and no helmet is worn, so /hat refuses.
		run("Alice hold 1", "Alice: /hat");
		assertSaid("Alice", "Hold an item or wear a helmet!");
	}

	@Test
	void itemGivesItemsById() {
		// 276 without a count gives one diamond sword; 1 with count 10 gives ten stone; each goes
		// to the next free slot.
		run("join Alice op", "Alice: /item 276", "Alice: /item 1 10");
		assertEquals(new ItemStack(Material.DIAMOND_SWORD), inventory("Alice").getItem(0));
		assertEquals(new ItemStack(Material.STONE, 10), inventory("Alice").getItem(1));
	}

	@Test
	void giveHandsAnotherAnItemWithNameLoreAndEnchantment() {
		// Underscores in name and lore become spaces, &c becomes §c, and sharpness 5 is stored as
		// DAMAGE_ALL 5; the second /give puts five stone in slot 1.
		run("join Alice op", "join Bob", "Alice: /give Bob 276 1 &cBig_Sword a_fine_blade sharpness 5", "Alice: /give Bob 1 5");
		ItemStack sword = inventory("Bob").getItem(0);
		assertEquals(Material.DIAMOND_SWORD, sword.getType());
		StandInMeta meta = (StandInMeta) sword.getItemMeta();
		assertEquals("§cBig Sword", meta.getDisplayName());
		assertEquals(List.of("a fine blade"), meta.getLore());
		assertEquals(Map.of("DAMAGE_ALL", 5), meta.getEnchants());
		assertEquals(new ItemStack(Material.STONE, 5), inventory("Bob").getItem(1));
	}

	@Test
	void suicideKills() {
		run("join Alice op", "Alice: /suicide");
		assertTrue(player("Alice").isDead());
		assertEquals(0.0, player("Alice").getHealth());
		assertTrue(server.log.contains("Alice died"));
	}

	@Test
	void expAddsAndTakesLevels() {
		// /exp adds signed levels: 0 + 5 = 5, then 5 - 2 = 3.
		run("join Alice op", "Alice: /exp 5");
		assertEquals(5, player("Alice").getLevel());
		run("Alice: /exp -2");
		assertEquals(3, player("Alice").getLevel());
	}

	@Test
	void repairMendsTheHeldItem() {
		run("join Alice op");
		// Durability 300 here is damage taken, and /repair must bring it back to 0.
		player("Alice").setItemInHand(new ItemStack(Material.DIAMOND_SWORD, 1, (short) 300));
		run("Alice: /repair");
		assertEquals(0, player("Alice").getItemInHand().getDurability());
		assertSaid("Alice", "Item repaired.");
	}

	@Test
	void skullGivesAHeadOwnedByThatPlayer() {
		// With a name /skull gives that player's head, without one the sender's own, into slots 0
		// and 1 in turn.
		run("join Alice op", "join Bob", "Alice: /skull Bob", "Alice: /skull");
		ItemStack head = inventory("Alice").getItem(0);
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(3, head.getDurability());
		assertEquals("Bob", ((StandInMeta) head.getItemMeta()).getOwner());
		assertEquals("Alice", ((StandInMeta) inventory("Alice").getItem(1).getItemMeta()).getOwner());
	}

	@Test
	void playersWithoutThePermissionAreRefused() {
		// Neither player is op: /basics reload gets its own refusal text, /gamemode, /heal and
		// /give share the standard one (three times), and /adminchat answers with its [Team]
		// refusal.
		run("join Alice", "join Bob", "Bob damage 5", "Bob: /basics reload", "Bob: /gamemode 1", "Bob: /heal", "Bob: /give Bob 276", "Bob: /adminchat hi");
		assertSaid("Bob", "you don't have any permission to use this super cool feature!");
		assertNotSaid("Bob", "reloaded!");
		assertEquals(3, Collections.frequency(said("Bob"), "[Basics] You don't have permissions to use this command!"));
		assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
		// Bob's health stays at 15 from the earlier damage, so the refused /heal did nothing.
		assertEquals(15.0, player("Bob").getHealth());
		assertNull(inventory("Bob").getItem(0));
		assertSaid("Bob", "[Team] You have no permissions to execute this command!");
		assertNotSaid("Alice", "Bob: hi");
		// the permission for oneself does not reach another player
		run("perm Bob basics.fly", "Bob: /fly", "Bob: /fly Alice");
		assertTrue(player("Bob").isFlying());
		assertFalse(player("Alice").getAllowFlight());
	}

	@Test
	void aWrongArgumentCountGetsTheUsageAndChangesNothing() {
		// Each command here has one argument too many or too few; none may act, so health stays
		// 15, level 0 and no inventory opens.
		run("join Alice op", "Alice damage 5", "Alice: /heal Alice Bob", "Alice: /suicide now", "Alice: /exp", "Alice: /invsee", "Alice: /give Alice", "Alice: /item");
		// an id that names no material
		run("Alice: /give Alice 9999 5", "Alice: /item 9999");
		assertSaid("Alice", "[Basics] /heal <Player>");
		assertSaid("Alice", "[Basics] /suicide");
		assertSaid("Alice", "Please use /exp <number>");
		assertSaid("Alice", "Please use: /invsee <player>");
		assertSaid("Alice", "Please use /give <Player> <ID> <Number>");
		assertSaid("Alice", "Please use: /item <id> <number>");
		assertEquals(15.0, player("Alice").getHealth());
		assertEquals(0, player("Alice").getLevel());
		assertSame(inventory("Alice"), open("Alice"));
		// Neither the wrong counts nor id 9999 put anything in slot 0.
		assertNull(inventory("Alice").getItem(0));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	void anUnknownPlayerGetsTheNotOnlineLines() {
		// Eleven commands across the two calls name the offline Nobody; none may echo the name.
		run("join Alice op", "Alice: /fly Nobody", "Alice: /feed Nobody", "Alice: /gamemode 1 Nobody", "Alice: /enderchest Nobody", "Alice: /give Nobody 276");
		run("Alice: /gms Nobody", "Alice: /gmc Nobody", "Alice: /gma Nobody", "Alice: /gmsp Nobody", "Alice: /heal Nobody", "Alice: /vanish Nobody");
		assertNotSaid("Alice", "Nobody");
		assertEquals(11, Collections.frequency(said("Alice"), "This player isn't online!"));
		// Every not-online reply is also logged, so the log holds the same eleven lines.
		assertEquals(11, Collections.frequency(server.log, "This player isn't online!"));
		assertEquals(GameMode.SURVIVAL, player("Alice").getGameMode());
		assertFalse(player("Alice").getAllowFlight());
		assertSame(inventory("Alice"), open("Alice"));
		assertNull(inventory("Alice").getItem(0));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	void theConsoleRunsTheFormsThatNameAPlayer() {
		// The console can use the forms that name a player: Bob gets the sword and is hidden from
		// Alice, and an unknown name gets the not-online line.
		run("join Alice", "join Bob", "console: /give Bob 276", "console: /vanish Bob", "console: /gamemode 1 Nobody");
		assertEquals(new ItemStack(Material.DIAMOND_SWORD), inventory("Bob").getItem(0));
		assertFalse(player("Alice").canSee(player("Bob")));
		assertTrue(server.log.contains("This player isn't online!"));
		assertTrue(server.errors.isEmpty());
	}

	@Test
	void theConsoleGetsTheUsageOfTheFormsThatNeedAPlayerOfItsOwn() {
		run("join Alice", "join Bob", "Bob move 9 4 9");
		// Each of these needs a player as sender, so the console gets a usage line, checked as the
		// last log entry equal to "/" plus the command's first word.
		for (String command : new String[] {"enderchest", "exp 5", "feed", "fly", "gui", "invsee Bob", "setspawn", "setworldspawn", "shield", "skull",
				"stack", "staff", "suicide", "tp Bob", "tpa Bob", "tpaccept", "tpdeny"}) {
			run("console: /" + command);
			assertEquals("/" + command.split(" ")[0], server.log.get(server.log.size() - 1));
		}
		// With two names the console can teleport Alice to Bob at x 9 and switch on Bob's flight.
		run("console: /tp Alice Bob", "console: /fly Bob");
		assertEquals(9, player("Alice").getLocation().getX());
		assertTrue(player("Bob").getAllowFlight());
		assertTrue(server.errors.isEmpty(), "" + server.errors);
	}

	@Test
	void flyAnswersInGerman() throws IOException {
		// Saving de_DE to language.yml before the commands run makes every fly reply below come
		// out in German.
		YamlConfiguration language = file("language.yml");
		language.set("Plugin-Language", "de_DE");
		language.save(new File("plugins/Basics", "language.yml"));
		run("join Alice op", "join Bob", "Alice: /fly", "Alice: /fly Bob", "Alice: /fly Nobody", "Bob: /fly");
		assertSaid("Alice", "Du kannst nun fliegen!");
		assertSaid("Alice", "Der Spieler Bob kann nun fliegen!");
		assertSaid("Bob", "Du kannst nun fliegen dank Alice!");
		assertSaid("Alice", "Dieser Spieler ist nicht online!");
		assertSaid("Bob", "Es tut mir so leid, aber du hast nicht die benötigten Rechte");
		// Bob's refused /fly leaves him flying, as Alice had set him.
		assertTrue(player("Bob").isFlying());
		// None of the English fly texts may appear.
		assertNotSaid("Alice", "fly mode");
	}
}
