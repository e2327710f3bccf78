/*
 * The stand-in server's console and its main: reads lines from standard input (tests hand the
 * same lines to execute) and does the host's part of each kind of input:
 *   join NAME [op] | quit NAME | perm NAME PERMISSION | NAME: TEXT | console: /COMMAND
 *   tab NAME: /COMMAND ARGS | tick [N] | show NAME | inv NAME | world NAME | maxplayers N | stop
 *   NAME hold SLOT | rightclick [X Y Z] | step X Y Z | click SLOT | close | place X Y Z MATERIAL
 *   NAME break X Y Z | sign X Y Z L1|L2|L3|L4 | move X Y Z | damage AMOUNT | die [KILLER]
 *   NAME killmob | effect TYPE | hunger AMOUNT | drop | pickup MATERIAL | target
 *   NAME craft ROW ROW ROW K=MATERIAL...  (rows of key characters, _ for an empty cell)
 */
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Console {

	private final StandInServer server;

	public Console(StandInServer server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.loadPluginJars();
		server.enablePlugins();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			server.print("> " + line);
			if (!console.execute(line)) {
				return;
			}
		}
		console.execute("stop");
	}

	/** Does one console line; false once the server has stopped. */
	public boolean execute(String line) {
		String[] w = line.trim().split(" ");
		try {
			switch (w[0]) {
			case "join":
				server.join(w[1], w.length > 2 && w[2].equals("op"));
				return true;
			case "quit":
				server.quit(player(w[1]));
				return true;
			case "perm":
				server.grant(w[1], w[2]);
				return true;
			case "tick":
				server.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
				return true;
			case "tab":
				tab(player(w[1].substring(0, w[1].length() - 1)), line.substring(line.indexOf('/') + 1));
				return true;
			case "show":
				for (String s : player(w[1]).describeState()) {
					server.print(s);
				}
				return true;
			case "inv":
				StandInPlayer p = player(w[1]);
				server.print(((StandInInventory) p.getInventory()).describe());
				server.print(((StandInInventory) p.getEnderChest()).describe());
				server.print("open " + ((StandInInventory) p.getOpenInventory().getTopInventory()).describe());
				return true;
			case "world":
				server.print(((StandInWorld) server.getWorld(w[1])).describe().get(0));
				return true;
			case "maxplayers":
				server.setMaxPlayers(Integer.parseInt(w[1]));
				return true;
			case "stop":
				server.disablePlugins();
				server.print("Server stopped");
				return false;
			default:
				if (w[0].endsWith(":")) {
					String text = line.substring(line.indexOf(':') + 2);
					if (w[0].equals("console:")) {
						server.dispatch(server.getConsoleSender(), text.substring(1));
					} else {
						server.chat(player(w[0].substring(0, w[0].length() - 1)), text);
					}
				} else {
					act(player(w[0]), w, line);
				}
				return true;
			}
		} catch (RuntimeException e) {
			server.print("Bad console line '" + line + "': " + e);
			return true;
		}
	}

	private StandInPlayer player(String name) {
		StandInPlayer p = server.player(name);
		if (p == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return p;
	}

	private void tab(StandInPlayer p, String commandLine) {
		String[] parts = commandLine.split(" ", -1);
		PluginCommand command = server.getCommand(parts[0]);
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		// No command or no completer gives null completions here, where a real server falls back
		// to listing online player names.
		List<String> completions = command == null || command.getTabCompleter() == null ? null
				: command.getTabCompleter().onTabComplete(p, command, parts[0], args);
		p.receive("completions: " + completions);
	}

	private void act(StandInPlayer p, String[] w, String line) {
		StandInWorld world = (StandInWorld) p.getWorld();
		String verb = w[1];
		Block block = w.length > 4 && !verb.equals("craft") ? world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])) : null;
		String where = "[" + world.getName() + "] ";
		switch (verb) {
		case "hold":
			((StandInPlayerInventory) p.getInventory()).setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "rightclick":
			rightClick(p, block, where);
			break;
		case "step":
			server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.PHYSICAL, null, block));
			break;
		case "click":
			int slot = Integer.parseInt(w[2]);
			Inventory top = p.getOpenInventory().getTopInventory();
			InventoryClickEvent click = new InventoryClickEvent(p, top, slot);
			server.getPluginManager().callEvent(click);
			if (!click.isCancelled()) {
				ItemStack hand = p.getInventory().getItem(((StandInPlayerInventory) p.getInventory()).getHeldItemSlot());
				// Swaps the held stack with the slot directly; a real click moves stacks through
				// the cursor, not the hand.
				p.setItemInHand(top.getItem(slot));
				top.setItem(slot, hand);
			}
			break;
		case "close":
			p.closeInventory();
			break;
		case "place":
			place(p, block, Material.valueOf(w[5]), where);
			break;
		case "break":
			BlockBreakEvent breaking = new BlockBreakEvent(block, p);
			server.getPluginManager().callEvent(breaking);
			if (!breaking.isCancelled()) {
				// The block just turns to air and drops no items, unlike on a real server.
				block.setType(Material.AIR);
			}
			server.print(where + p.getName() + (breaking.isCancelled() ? " could not break " : " broke ") + at(block));
			break;
		case "sign":
			// The sign post appears without a BlockPlaceEvent, whereas on a real server placing
			// the sign fires one before the text is set.
			block.setType(Material.SIGN_POST);
			String[] lines = Arrays.copyOf(line.trim().split(" ", 6)[5].split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) {
				lines[i] = lines[i] == null ? "" : lines[i];
			}
			SignChangeEvent sign = new SignChangeEvent(block, p, lines);
			server.getPluginManager().callEvent(sign);
			if (!sign.isCancelled()) {
				world.setSignLines(block.getX(), block.getY(), block.getZ(), sign.getLines());
			}
			server.print(where + "sign " + at(block) + ": " + org.bukkit.ChatColor.stripColor(String.join("|", sign.getLines())));
			break;
		case "move":
			Location to = p.getLocation();
			to.setX(Double.parseDouble(w[2]));
			to.setY(Double.parseDouble(w[3]));
			to.setZ(Double.parseDouble(w[4]));
			PlayerMoveEvent move = new PlayerMoveEvent(p, p.getLocation(), to);
			server.getPluginManager().callEvent(move);
			if (!move.isCancelled()) {
				p.teleport(to);
			}
			break;
		case "damage":
			EntityDamageEvent damage = new EntityDamageEvent(p, Double.parseDouble(w[2]));
			server.getPluginManager().callEvent(damage);
			if (!damage.isCancelled() && !p.isDead()) {
				p.setHealth(Math.max(0, p.getHealth() - damage.getDamage()));
			}
			break;
		case "die":
			if (w.length > 2) {
				p.setKiller(player(w[2]));
			}
			if (!p.isDead()) {
				p.setHealth(0);
			}
			server.respawn(p);
			break;
		case "killmob":
			StandInLiving mob = new StandInLiving(server, "ZOMBIE", UUID.randomUUID(), p.getLocation());
			mob.setKiller(p);
			mob.health = 0;
			server.getPluginManager().callEvent(new EntityDeathEvent(mob));
			server.print(where + p.getName() + " killed a ZOMBIE");
			break;
		case "effect":
			p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(w[2]), 600, 0), true);
			break;
		case "hunger":
			FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(p, p.getFoodLevel() - Integer.parseInt(w[2]));
			server.getPluginManager().callEvent(hunger);
			if (!hunger.isCancelled()) {
				p.setFoodLevel(hunger.getFoodLevel());
			}
			break;
		case "drop":
			ItemStack held = p.getItemInHand();
			PlayerDropItemEvent drop = new PlayerDropItemEvent(p);
			server.getPluginManager().callEvent(drop);
			if (drop.isCancelled()) {
				server.print(where + p.getName() + " could not drop " + held);
			} else {
				p.setItemInHand(null);
				world.dropItem(p.getLocation(), held);
			}
			break;
		case "pickup":
			ItemStack stack = new ItemStack(Material.valueOf(w[2]));
			PlayerPickupItemEvent pickup = new PlayerPickupItemEvent(p, new StandInEntity.Dropped(server, p.getLocation(), stack));
			server.getPluginManager().callEvent(pickup);
			if (!pickup.isCancelled()) {
				p.getInventory().addItem(stack);
			}
			server.print(where + p.getName() + (pickup.isCancelled() ? " could not pick up " : " picked up ") + stack);
			break;
		case "target":
			EntityTargetEvent target = new EntityTargetEvent(new StandInLiving(server, "ZOMBIE", UUID.randomUUID(), p.getLocation()), p);
			server.getPluginManager().callEvent(target);
			server.print(where + "a ZOMBIE " + (target.isCancelled() ? "ignores " : "targets ") + p.getName());
			break;
		case "craft":
			craft(p, w);
			break;
		default:
			throw new IllegalArgumentException("unknown verb " + verb);
		}
	}

	private static String at(Block block) {
		return block.getType() + " at " + block.getX() + " " + block.getY() + " " + block.getZ();
	}

	/** In the air or at a block; what the host does when no listener cancels: throw an eye, place a block. */
	private void rightClick(StandInPlayer p, Block block, String where) {
		ItemStack item = p.getItemInHand().getType() == Material.AIR ? null : p.getItemInHand();
		PlayerInteractEvent event = new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, item, block);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || item == null) {
			return;
		}
		if (item.getType() == Material.EYE_OF_ENDER) {
			item.setAmount(item.getAmount() - 1);
			if (item.getAmount() == 0) {
				p.setItemInHand(null);
			}
			server.print(where + p.getName() + " threw an EYE_OF_ENDER");
		} else if (block != null && item.getType().isBlock()) {
			// Always builds on the block above, whatever face was clicked, whereas a real server
			// places against the clicked face.
			place(p, block.getRelative(org.bukkit.block.BlockFace.UP), item.getType(), where);
		}
	}

	private void place(StandInPlayer p, Block block, Material type, String where) {
		// Fires before the block changes, so listeners still see the old type; a real server
		// places the block first and reverts it if the event is cancelled.
		BlockPlaceEvent event = new BlockPlaceEvent(block, p);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			block.setType(type);
		}
		server.print(where + p.getName() + (event.isCancelled() ? " could not place " + type + " at " + block.getX() + " " + block.getY() + " " + block.getZ() : " placed " + at(block)));
	}

	/** Gives the result of the registered shaped recipe whose rows the three given rows match. */
	private void craft(StandInPlayer p, String[] w) {
		Map<Character, Material> keys = new HashMap<Character, Material>();
		for (int i = 5; i < w.length; i++) {
			keys.put(w[i].charAt(0), Material.valueOf(w[i].substring(2)));
		}
		for (Recipe recipe : server.getRecipes()) {
			ShapedRecipe shaped = (ShapedRecipe) recipe;
			// Only three-row shapes laid from the top-left corner match, and every recipe is cast
			// to ShapedRecipe; a real crafting grid also shifts smaller shapes and takes shapeless
			// recipes.
			boolean matches = shaped.getShape().length == 3;
			for (int row = 0; row < 3 && matches; row++) {
				for (int col = 0; col < 3; col++) {
					String shapeRow = shaped.getShape()[row];
					Material wanted = col < shapeRow.length() ? shaped.getIngredients().get(shapeRow.charAt(col)) : null;
					matches &= wanted == keys.get(w[2 + row].charAt(col));
				}
			}
			if (matches) {
				p.getInventory().addItem(shaped.getResult());
				p.receive("crafted: " + shaped.getResult());
				return;
			}
		}
		p.receive("crafted: nothing");
	}
}
