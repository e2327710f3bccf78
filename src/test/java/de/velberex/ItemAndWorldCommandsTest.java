/*
 * Scripts players on a test server to check many of the plugin's commands and listeners end to
 * end: the chat blacklist, staff items and the admin menu, warps with their timed teleport, stats
 * and the scoreboard, the minigun, worlds, /stack, kits, random teleport, tab completion, and
 * refusals for missing permission or wrong syntax. Results are read from player state and
 * inventories, the server log, block types and sign lines in the world, and the plugin's YAML
 * files. The helpers at the top wrap these reads.
 */
package de.velberex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInScoreboard;
import standin.StandInWorld;

/** Jobs 33, 34, 36, 38-44 and 46: blacklist, staff mode, warps, stats, minigun, scoreboard, worlds, stack, kits, rtp, tab completion. */
class ItemAndWorldCommandsTest extends ServerTest {

	/** Runs the player's line and asserts that one of the lines it brought the player contains text. */
	void assertReply(String name, String line, String text) {
		int from = said(name).size();
		run(name + ": " + line);
		List<String> got = said(name).subList(from, said(name).size());
		assertTrue(got.stream().anyMatch(l -> l.contains(text)), line + " did not bring '" + text + "' but " + got);
	}

	void assertAt(String name, String world, double x, double y, double z) {
		Location l = player(name).getLocation();
		// Joining world and coordinates into one string shows all four values in a failure
		// message. Since x, y and z are doubles, both sides print them the same way, such as 10.0.
		assertEquals(world + " " + x + " " + y + " " + z, l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
	}

	PlayerInventory inv(String name) {
		return player(name).getInventory();
	}

	int stat(String path) {
		// Counters live under Stats.<player>.<counter>, e.g. Stats.Bob.Deaths, and a missing key
		// reads as 0.
		return file("stats.yml").getInt("Stats." + path);
	}

	long logged(String text) {
		// Counts lines that contain the text anywhere, unlike BanTest's prefix match, so a test
		// can require that an event was logged exactly once.
		return server.log.stream().filter(l -> l.contains(text)).count();
	}

	@Test
	void blacklistFiltersChatUnlessIgnored() {
		// Bob's message holds the blacklisted word, so it never reaches Alice and Bob is told why.
		run("join Alice op", "join Bob", "Alice: /blacklist add darn", "Alice: /blacklist list", "Bob: oh darn");
		assertEquals(List.of("darn"), file("config.yml").getStringList("blacklistedWords"));
		assertSaid("Alice", "Blacklisted Words: darn");
		assertSaid("Bob", "Don't write that!");
		assertNotSaid("Alice", "<Bob> oh darn");
		// With basics.blacklist.ignore the same word gets through, and removing it leaves an empty
		// list, so a second removal gets the not-blacklisted reply.
		run("perm Bob basics.blacklist.ignore", "Bob: darn again", "Alice: /blacklist remove darn");
		assertSaid("Alice", "<Bob> darn again");
		assertSaid("Alice", "You have removed the word darn from the blacklist!");
		assertEquals(List.of(), file("config.yml").getStringList("blacklistedWords"));
		assertReply("Alice", "/blacklist remove darn", "This word isn't blacklisted!");
	}

	@Test
	void staffItemsToggleVanishGameModeAndHackerRecker() {
		run("join Alice op", "join Bob", "Alice: /staff");
		assertNull(player("Alice").getCustomName());
		assertEquals("§6§lPlayer-Teleporter", inv("Alice").getItem(0).getItemMeta().getDisplayName());
		// The durability of the slot 2 item shows the vanish state: 1 while visible and 10 while
		// vanished, as the two right-clicks below show.
		assertEquals(1, inv("Alice").getItem(2).getDurability());
		assertEquals(Material.BEDROCK, inv("Alice").getItem(8).getType());
		// Right-clicking with slot 2 hides Alice from Bob, and a second right-click shows her
		// again.
		run("Alice hold 2", "Alice rightclick");
		assertEquals(10, inv("Alice").getItem(2).getDurability());
		assertFalse(player("Bob").canSee(player("Alice")));
		run("Alice rightclick");
		assertEquals(1, inv("Alice").getItem(2).getDurability());
		assertTrue(player("Bob").canSee(player("Alice")));
		assertSaid("Alice", "You are now VISIBLE");

		// Each right-click with the slot 4 item moves the game mode on: creative, then spectator,
		// then survival.
		run("Alice hold 4", "Alice rightclick");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		run("Alice rightclick");
		assertEquals(GameMode.SPECTATOR, player("Alice").getGameMode());
		run("Alice rightclick");
		assertEquals(GameMode.SURVIVAL, player("Alice").getGameMode());

		// The slot 6 item gives a helmet, strength and a DAMAGE_ALL enchant on the sword, and
		// dropping the sword is refused. Splitting the wait into 199 and 1 ticks pins their
		// removal to tick 200 exactly, after which slot 4 holds the nether star again.
		run("Alice hold 6", "Alice rightclick", "Alice drop", "tick 199");
		assertEquals(Material.DIAMOND_HELMET, inv("Alice").getHelmet().getType());
		assertTrue(player("Alice").getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.INCREASE_DAMAGE));
		assertTrue(inv("Alice").getItem(6).toString().contains("DAMAGE_ALL"));
		assertEquals(1, logged("Alice could not drop DIAMOND_SWORD"));
		run("tick 1");
		assertNull(inv("Alice").getHelmet());
		assertFalse(inv("Alice").getItem(6).toString().contains("DAMAGE_ALL"));
		assertEquals(Material.NETHER_STAR, inv("Alice").getItem(4).getType());
	}

	@Test
	void adminGuiHealsFliesGodsAndKicks() {
		// Bob first takes 6 damage, so that the heal shows as a return to 20 health. The admin
		// menu opened from slot 8 is then worked by slot number: 4 then 1 heals Bob, 11 toggles
		// flight, 22 toggles god mode, and 15 then 0 kicks Bob.
		run("join Alice op", "join Bob", "Bob damage 6", "Alice: /staff", "Alice hold 8", "Alice rightclick", "Alice click 4", "Alice click 1");
		assertEquals(20, player("Bob").getHealth());
		assertSaid("Bob", "You were healed by Alice!");
		run("Alice rightclick", "Alice click 11");
		assertTrue(player("Alice").isFlying());
		run("Alice rightclick", "Alice click 11");
		assertFalse(player("Alice").getAllowFlight());
		// Food stays at 20 after hunger 5 because god mode is now on.
		run("Alice rightclick", "Alice click 22", "Alice hunger 5");
		assertEquals(20, player("Alice").getFoodLevel());
		assertSaid("Alice", "You have set your godmode to enabled!");
		// Bob is kept here because player("Bob") returns null once he has been kicked.
		StandInPlayer bob = player("Bob");
		run("Alice rightclick", "Alice click 15", "Alice click 0");
		assertTrue(bob.received.contains("kicked: You were kicked by Alice"));
		assertNull(player("Bob"));
	}

	@Test
	void vanishedStaffCannotTouchAnythingAndMobsIgnoreThem() {
		// While Alice is vanished, breaking, placing, picking up and dropping are each refused,
		// and the zombie ignores her; each outcome must be logged exactly once.
		run("join Alice op", "Alice: /staff", "Alice hold 2", "Alice rightclick", "Alice break 1 3 1", "Alice place 1 4 1 DIRT",
				"Alice pickup DIRT", "Alice drop", "Alice target", "Alice hold 0", "Alice click 2");
		for (String refused : new String[] {"Alice could not break GRASS", "Alice could not place DIRT", "Alice could not pick up", "Alice could not drop", "ZOMBIE ignores Alice"}) {
			assertEquals(1, logged(refused), refused);
		}
		assertEquals(Material.WATCH, inv("Alice").getItem(0).getType());
		// After she becomes visible again, the same block break succeeds and the zombie targets
		// her.
		run("Alice hold 2", "Alice rightclick", "Alice break 1 3 1", "Alice target");
		assertEquals(Material.AIR, ((StandInWorld) server.getWorld("world")).typeAt(1, 3, 1));
		assertEquals(1, logged("ZOMBIE targets Alice"));
	}

	@Test
	void warpsAreSetListedUsedBySignAndDeleted() {
		// Alice moves away after setting the warp, so the later warps visibly carry both players
		// back to 10 4 20.
		run("join Alice op", "join Bob", "Alice move 10 4 20", "Alice: /setwarp Home", "Alice move 0 4 0", "Alice: /warps");
		assertEquals(20, file("warps.yml").getDouble("Warps.Home.Z"));
		assertEquals("world", file("warps.yml").getString("Warps.Home.world"));
		assertSaid("Alice", "Current warps: Home");
		// The sign's lower-case home still finds Home, and the sign is rewritten to the coloured
		// [WARP] header with the warp's stored name.
		run("Alice: /warp Home Bob", "Alice sign 3 4 3 [warp]|home", "Alice rightclick 3 4 3");
		assertAt("Bob", "world", 10, 4, 20);
		assertAt("Alice", "world", 10, 4, 20);
		assertEquals(List.of("§1§l[WARP]", "Home"), Arrays.asList(((StandInWorld) server.getWorld("world")).signLines(3, 4, 3)).subList(0, 2));
		run("Alice: /delwarp Home");
		assertFalse(file("warps.yml").isSet("Warps.Home"));
		assertReply("Alice", "/warps", "No warps set yet!");
		assertReply("Alice", "/warp Home", "Warp not found!");
	}

	@Test
	void warpWaitsThreeSecondsHoldingThePlayerUnlessNoTimer() {
		// Without basics.warp.notimer Bob waits 60 ticks. His attempt to move at tick 59 is held
		// back, so he stays at the spawn 0.5 4 0.5 until the teleport at tick 60.
		run("join Alice op", "join Bob", "perm Bob basics.warp", "Alice move 10 4 20", "Alice: /setwarp Home", "Bob: /warp Home", "tick 59", "Bob move 5 4 5");
		assertAt("Bob", "world", 0.5, 4, 0.5);
		run("tick 1");
		assertAt("Bob", "world", 10, 4, 20);
		assertSaid("Bob", "You were teleported to: Home!");
		// With basics.warp.notimer the warp is immediate.
		run("Bob move 5 4 5", "perm Bob basics.warp.notimer", "Bob: /warp Home");
		assertAt("Bob", "world", 10, 4, 20);
		// Once Freeze is registered, Bob's move must stay cancelled, so nothing in the plugin may
		// lift another plugin's cancel after his warp is done.
		server.getPluginManager().registerEvents(new Freeze(), server.getPluginManager().getPlugin("Basics"));
		run("Bob move 5 4 5");
		assertAt("Bob", "world", 10, 4, 20);
	}

	/** Another plugin that holds every player in place. */
	public static class Freeze implements Listener {
		/**
		 * LOWEST priority runs before other handlers, so every later handler sees the move already
		 * cancelled.
		 */
		@EventHandler(priority = EventPriority.LOWEST)
		public void onMove(PlayerMoveEvent e) {
			e.setCancelled(true);
		}
	}

	@Test
	void statsCountKillsDeathsBlocksAndMobsAndCanBeSetAndReset() {
		// Bob die Alice counts a death for Bob and a kill for Alice.
		run("join Alice op", "join Bob", "Bob die Alice", "Bob place 1 4 1 DIRT", "Bob break 1 4 1", "Bob killmob", "Alice: /stats Bob");
		assertEquals(1, stat("Alice.Kills"));
		assertEquals(List.of(0, 1, 1, 1, 1), List.of(stat("Bob.Kills"), stat("Bob.Deaths"), stat("Bob.KilledMobs"), stat("Bob.PlacedBlocks"), stat("Bob.BrokenBlocks")));
		// The last six lines of Alice's chat are the /stats reply; 0 kills and 1 death show as K/D
		// 0.0.
		assertEquals(List.of("Bob's Stats:", "", "Kills: 0", "Deaths: 1", "K/D: 0.0", "Killed mobs: 1"), said("Alice").subList(said("Alice").size() - 6, said("Alice").size()));
		List<String> keys = List.of("Kills", "Deaths", "KilledMobs", "PlacedBlocks", "BrokenBlocks");
		for (String key : keys) {
			// Each set subcommand is set followed by the lower-cased key, e.g. setkilledmobs.
			run("Alice: /stats Bob set" + key.toLowerCase() + " 7");
			assertEquals(7, stat("Bob." + key), key);
		}
		run("Alice: /stats Bob reset");
		for (String key : keys) {
			assertEquals(0, stat("Bob." + key), key);
		}
		assertSaid("Alice", "You have resetted Bob's stats");
	}

	@Test
	void blocksAndMobsCountOnlyInSurvivalAndAdventure() {
		// Only the round in adventure mode counts; the round in creative does not, so each counter
		// is 1, not 2.
		run("join Alice op", "Alice: /gmc", "Alice place 1 4 1 DIRT", "Alice break 1 4 1", "Alice killmob",
				"Alice: /gma", "Alice place 1 4 1 DIRT", "Alice break 1 4 1", "Alice killmob");
		assertEquals(List.of(1, 1, 1), List.of(stat("Alice.PlacedBlocks"), stat("Alice.BrokenBlocks"), stat("Alice.KilledMobs")));
	}

	@Test
	void minigunShootsAmmoFromSlotNineInSurvivalOnly() {
		// Slot 9 is index 8; without ammo there, the minigun refuses to shoot.
		run("join Alice op", "Alice: /minigun", "Alice rightclick", "tick 10");
		assertSaid("Alice", "You need Minigun-Ammo in slot 9 to shoot!");
		run("Alice: /minigun ammo", "Alice rightclick", "tick 10");
		// One shot leaves 63 ammo in slot 9.
		assertEquals(63, inv("Alice").getItem(8).getAmount());
		// In creative mode the shot uses no ammo, so slot 9 stays at 63 while the log gains its
		// second launch.
		run("Alice: /gmc", "Alice rightclick", "tick 5");
		assertEquals(63, inv("Alice").getItem(8).getAmount());
		assertEquals(2, logged("Alice launched an arrow"));
		inv("Alice").setItem(1, new ItemStack(Material.ARROW, 10));
		run("Alice: /gms", "Alice hold 1", "Alice: /minigun getammo");
		assertEquals("§5§lMinigun-Ammo", inv("Alice").getItem(1).getItemMeta().getDisplayName());
		assertEquals(10, inv("Alice").getItem(1).getAmount());
		ItemStack blade = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = blade.getItemMeta();
		meta.setDisplayName("Blade");
		blade.setItemMeta(meta);
		// A sword with a custom name in slot 9 is not ammo, so it is left unchanged and no arrow
		// is launched.
		inv("Alice").setItem(8, blade.clone());
		run("Alice hold 0", "Alice rightclick", "tick 10");
		assertEquals(blade, inv("Alice").getItem(8));
		// With a single ammo item, the first shot empties slot 9 to null and the second finds
		// nothing, so the launch count rises by only one, to 3.
		inv("Alice").getItem(1).setAmount(1);
		inv("Alice").setItem(8, inv("Alice").getItem(1));
		run("Alice rightclick", "tick 10", "Alice rightclick", "tick 10");
		assertNull(inv("Alice").getItem(8));
		assertEquals(3, logged("Alice launched an arrow"));
	}

	@Test
	void scoreboardShowsStatsRefreshedEvery100TicksUntilToggledOff() {
		run("join Alice op", "join Bob", "tick", "Alice: /scoreboard");
		StandInScoreboard board = (StandInScoreboard) player("Alice").getScoreboard();
		assertEquals(List.of("Your Stats", "Kills: 0", "Deaths: 0", "K/D: 0.0", "Mobs killed: 0"), board.lines());
		// The scoreboard refreshes every 100 ticks: after 99 ticks the kill is not yet shown, and
		// after 100 it is.
		run("Bob die Alice", "tick 99");
		assertTrue(((StandInScoreboard) player("Alice").getScoreboard()).lines().contains("Kills: 0"));
		run("tick 1");
		assertTrue(((StandInScoreboard) player("Alice").getScoreboard()).lines().contains("Kills: 1"));
		// Toggling the scoreboard off leaves it with no lines by the next refresh.
		run("Alice: /scoreboard", "tick 100");
		assertEquals(List.of(), ((StandInScoreboard) player("Alice").getScoreboard()).lines());
		assertSaid("Alice", "You can no longer see the scoreboard!");
	}

	@Test
	void worldsAreCreatedAndTeleportedToAtTheirSpawn() {
		// Both worlds get folders in the working directory, and mars is loaded as FLAT.
		run("join Alice op", "join Bob", "Alice: /worldcreate venus", "Alice: /worldcreate mars flat 42", "Alice: /worldteleport mars");
		assertTrue(new File("venus").isDirectory() && new File("mars").isDirectory());
		assertEquals(1, logged("Loaded world mars (FLAT)"));
		assertSaid("Alice", "World creating finished!");
		// Teleporting to a world lands on its spawn, here 0.5 4 0.5.
		assertAt("Alice", "mars", 0.5, 4, 0.5);
		// /setworldspawn uses block coordinates, so standing at 7 9 3 makes later teleports to
		// mars land on 7 9 3, while the spawn of world stays unchanged.
		run("Alice move 7 9 3", "Alice: /setworldspawn", "Alice: /worldteleport world");
		assertAt("Alice", "world", 0.5, 4, 0.5);
		// With a player name as the second argument, that player is teleported.
		run("Alice: /worldteleport mars", "Alice: /worldteleport mars Bob");
		assertAt("Alice", "mars", 7, 9, 3);
		assertAt("Bob", "mars", 7, 9, 3);
	}

	@Test
	void stackJoinsEqualItems() {
		run("join Alice op");
		// The dirt stacks in slots 0, 3 and 7 merge into slot 0 as 60. The stone in slot 5 has no
		// partner and stays as it is, leaving 2 stacks in all.
		for (int slot : new int[] {0, 3, 7}) {
			inv("Alice").setItem(slot, new ItemStack(Material.DIRT, 20));
		}
		inv("Alice").setItem(5, new ItemStack(Material.STONE, 20));
		run("Alice: /stack");
		assertEquals(new ItemStack(Material.DIRT, 60), inv("Alice").getItem(0));
		assertEquals(new ItemStack(Material.STONE, 20), inv("Alice").getItem(5));
		assertEquals(2, Arrays.stream(inv("Alice").getContents()).filter(Objects::nonNull).count());
	}

	@Test
	void kitsAreCreatedGivenListedAndDeleted() {
		// The default kit fills fixed slots: a stone sword in 0, 16 bread in 5 and a leather
		// helmet in 10.
		run("join Alice op", "Alice: /kit default");
		assertEquals(Material.STONE_SWORD, inv("Alice").getItem(0).getType());
		assertEquals(new ItemStack(Material.BREAD, 16), inv("Alice").getItem(5));
		assertEquals(Material.LEATHER_HELMET, inv("Alice").getItem(10).getType());
		ItemStack gems = new ItemStack(Material.FEATHER, 3);
		ItemMeta meta = gems.getItemMeta();
		meta.setDisplayName("§bGems");
		gems.setItemMeta(meta);
		inv("Alice").clear();
		inv("Alice").setItem(4, gems);
		// Kit names are stored in lower case: Mine is listed as mine, and /kit MINE finds it.
		run("Alice: /createkit Mine", "Alice: /kits");
		assertSaid("Alice", "[Kit] default; mine;");
		inv("Alice").clear();
		run("Alice: /kit MINE");
		// The custom-named item comes back equal, but in slot 0 and not its original slot 4.
		assertEquals(gems, inv("Alice").getItem(0));
		run("Alice: /deletekit mine");
		assertFalse(file("kits.yml").isSet("Kits.mine"));
		assertReply("Alice", "/kit mine", "Kit not found!");
	}

	@Test
	void rtpLandsOnABedrockPlatformRemovedAfter100Ticks() {
		// The player lands with block Y 7, and the platform lies one block below.
		run("join Alice op", "Alice: /rtp world");
		Location l = player("Alice").getLocation();
		StandInWorld world = (StandInWorld) server.getWorld("world");
		int x = l.getBlockX(), y = l.getBlockY() - 1, z = l.getBlockZ();
		assertEquals(7, l.getBlockY());
		run("tick 99");
		// Checks the centre and two opposite corners of the platform; at tick 100 all three turn
		// to air.
		assertEquals(List.of(Material.BEDROCK, Material.BEDROCK, Material.BEDROCK), List.of(world.typeAt(x, y, z), world.typeAt(x - 1, y, z + 1), world.typeAt(x + 1, y, z - 1)));
		run("tick 1");
		assertEquals(List.of(Material.AIR, Material.AIR, Material.AIR), List.of(world.typeAt(x, y, z), world.typeAt(x - 1, y, z + 1), world.typeAt(x + 1, y, z - 1)));
	}

	@Test
	void tabCompletion() {
		run("join Alice op", "join Bob", "tab Alice: /basics ", "tab Alice: /broadcast ", "tab Alice: /broadcast hi ", "tab Alice: /weather ",
				"tab Alice: /stats ", "tab Alice: /stats Bob ", "tab Bob: /stats Bob ", "tab Alice: /worldteleport ", "tab Alice: /worldteleport world ",
				"tab Alice: /kit ", "tab Alice: /deletekit ", "tab Alice: /rtp ");
		// Alice's 11 completion replies in order, one for each of her tab lines; /stats Bob offers
		// its subcommands to her.
		assertEquals(List.of("[reload, reloadall]", "[reload]", "[Alice, Bob]", "[sun, rain, thunder, clear, reset]", "[Alice, Bob]",
				"[reset, setkills, setdeaths, setkilledmobs, setplacedblocks, setbrokenblocks]", "[world]", "[Alice, Bob]", "[default]", "[default]", "[world]"),
				said("Alice").stream().filter(l -> l.startsWith("completions: ")).map(l -> l.substring(13)).toList());
		// Bob is not op, so his /stats Bob completion is empty.
		assertSaid("Bob", "completions: []");
		run("Alice: /createkit pvp", "tab Alice: /kit p", "Alice: /deletekit default", "tab Alice: /deletekit p");
		// skip(11) passes over the replies above. /kit p offers both kits, so it is not filtered
		// by the prefix here, while after default is deleted /deletekit p offers only pvp.
		assertEquals(List.of("[default, pvp]", "[pvp]"), said("Alice").stream().filter(l -> l.startsWith("completions: ")).skip(11).map(l -> l.substring(13)).toList());
	}

	@Test
	void consoleRunsItsForms() {
		run("console: /blacklist add darn", "console: /blacklist list");
		assertEquals(List.of("darn"), file("config.yml").getStringList("blacklistedWords"));
		// The console gets the comma-joined list in the log, and no error is recorded.
		assertTrue(server.log.contains("Blacklisted Words: darn, ") && server.errors.isEmpty(), server.log.toString());
	}

	@Test
	void refusedWithoutPermission() {
		run("join Bob");
		// Each command answers Bob with a permission message and changes nothing, as the checks
		// below confirm.
		for (String line : new String[] {"/blacklist add a", "/staff", "/setwarp a", "/warp a", "/warps", "/delwarp a", "/stats", "/minigun", "/scoreboard",
				"/worldcreate a", "/worldteleport world", "/setworldspawn", "/stack", "/kit default", "/rtp world"}) {
			assertReply("Bob", line, "permission");
		}
		// Bob's [warp] sign keeps its plain first line.
		run("Bob sign 3 4 3 [warp]|a");
		assertEquals("[warp]", ((StandInWorld) server.getWorld("world")).signLines(3, 4, 3)[0]);
		assertTrue(Arrays.stream(inv("Bob").getContents()).allMatch(Objects::isNull));
		assertFalse(new File("a").exists() || file("config.yml").isSet("blacklistedWords") || file("warps.yml").isSet("Warps.a"));
		assertAt("Bob", "world", 0.5, 4, 0.5);
	}

	@Test
	void wrongArgumentCountsGetTheSyntax() {
		run("join Alice op");
		// Each pair holds a line with a wrong argument count or form and the syntax hint it should
		// bring; /worldcreate a flat x shows that a bad third argument gets the same hint.
		String[][] cases = {{"/setwarp", "Please use: /setwarp <name>"}, {"/warp a b c", "Check your Syntax: /warp <name> <Player>"},
				{"/delwarp", "/delwarp <warp>"}, {"/stats a b c d", "Please use: /stats <player>"}, {"/worldcreate", "Please use: /world <name>"},
				{"/worldcreate a b", "Please use: /world <name>"}, {"/worldcreate a flat x", "Please use: /world <name>"}, {"/worldteleport", "Please use: /worldteleport <world>"},
				{"/setworldspawn a", "Please use: /setworldspawn"}, {"/stack a", "Please use: /stack"}, {"/kit", "Please use: /kit <name>"},
				{"/createkit a b", "Please use: /createkit <name>"}, {"/deletekit", "Please use: /deletekit <name>"}, {"/kits a", "Please use: /kits"},
				{"/rtp", "Please use: /rtp <world>"}};
		for (String[] c : cases) {
			assertReply("Alice", c[0], c[1]);
		}
		// None of the refused lines created a world or a kit named a.
		assertFalse(new File("a").exists() || file("kits.yml").isSet("Kits.a"));
	}
}
