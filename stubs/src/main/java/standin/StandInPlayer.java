/*
 * Part of the stand-in server: an online player. What the player receives (messages, titles, kick
 * screens, sounds, opened inventories) is printed with the name, colour codes stripped, and kept
 * in received. Two player objects are equal when their UUIDs are, as on a server.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class StandInPlayer extends StandInLiving implements Player {

	private final String name;
	private String displayName;
	private String playerListName;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;
	private int foodLevel = 20;
	private int level;
	private boolean dead;
	private final StandInPlayerInventory inventory = new StandInPlayerInventory(this);
	private final StandInInventory enderChest = new StandInInventory(this, 27, "Ender Chest");
	private InventoryView open;
	private final Set<UUID> hidden = new HashSet<UUID>();
	private Scoreboard scoreboard;
	public final List<String> received = new ArrayList<String>();

	public StandInPlayer(StandInServer server, String name, Location location) {
		super(server, "PLAYER", UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
		this.name = name;
		this.displayName = name;
		this.playerListName = name;
	}

	/** Prints what the player receives and keeps it, one entry a line. */
	public void receive(String text) {
		for (String line : ChatColor.stripColor(text).split("\n", -1)) {
			received.add(line);
			server.print("[" + name + "] " + line);
		}
	}

	@Override
	public String describe() {
		return name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		receive(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Ops pass every check here; in Bukkit, a permission whose default is false is withheld
		// even from ops.
		return isOp() || server.hasPermission(name, permission);
	}

	@Override
	public boolean isOp() {
		return server.isOp(name);
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name == null ? this.name : name;
	}

	@Override
	public void setPlayerListName(String name) {
		playerListName = name == null ? this.name : name;
	}

	@Override
	public void hidePlayer(Player player) {
		hidden.add(player.getUniqueId());
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player.getUniqueId());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getUniqueId());
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		if (!flight) {
			flying = false;
		}
	}

	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		flying = value;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	@Override
	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public void giveExpLevels(int amount) {
		level = Math.max(0, level + amount);
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	/** Creative and spectator may fly; survival and adventure lose flight, as on a server. */
	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
		setAllowFlight(mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR);
	}

	/** Health 0 kills the player, who stays dead until respawned. */
	@Override
	public void setHealth(double health) {
		super.setHealth(health);
		if (health == 0 && !dead) {
			server.death(this);
		}
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public Inventory getEnderChest() {
		return enderChest;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	/** Opening an inventory closes the one open before. */
	@Override
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		open = new InventoryView(inventory);
		receive("opened: " + inventory.getName() + " (" + ((StandInInventory) inventory).getSize() + " slots)");
		return open;
	}

	@Override
	public InventoryView openWorkbench(Location location, boolean force) {
		// Location and force are ignored; Bukkit, with force false, opens only where a workbench
		// stands.
		return openInventory(new StandInInventory(this, 10, "Crafting"));
	}

	/** The open inventory, or the player's own when none is. */
	@Override
	public InventoryView getOpenInventory() {
		// A fresh view over the player's own inventory; in Bukkit the default view's top is the
		// crafting grid.
		return open != null ? open : new InventoryView(inventory);
	}

	@Override
	public void closeInventory() {
		if (open != null) {
			InventoryView closing = open;
			open = null;
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, closing.getTopInventory()));
			receive("closed: " + closing.getTopInventory().getName());
		}
	}

	@Override
	public void kickPlayer(String message) {
		receive("kicked: " + message);
		server.quit(this);
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	/** A line starting with / is a command, anything else chat. */
	@Override
	public void chat(String msg) {
		server.chat(this, msg);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored; only the sound is recorded.
		receive("sound: " + sound);
	}

	public Scoreboard getScoreboard() {
		// Null until set; Bukkit gives the main scoreboard by default.
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		receive("title: " + title + " | " + subtitle);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Player && ((Player) o).getUniqueId().equals(uuid);
	}

	@Override
	public int hashCode() {
		return uuid.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}

	/** The player's state, for the console's show verb. */
	public List<String> describeState() {
		List<String> lines = new ArrayList<String>();
		lines.add(name + ": at " + location + ", health " + health + (dead ? " (dead)" : "") + ", food " + foodLevel + ", level " + level
				+ ", " + gameMode + ", allowFlight " + allowFlight + ", flying " + flying + ", op " + isOp());
		lines.add("  names: display " + ChatColor.stripColor(displayName) + ", list " + ChatColor.stripColor(playerListName)
				+ ", custom " + ChatColor.stripColor(customName) + "; velocity " + velocity + "; effects " + effects.values());
		List<String> unseen = new ArrayList<String>();
		for (Player p : server.getOnlinePlayers()) {
			if (!canSee(p)) {
				unseen.add(p.getName());
			}
		}
		lines.add("  can't see " + unseen + "; sidebar " + (scoreboard == null ? "none" : ((StandInScoreboard) scoreboard).lines()));
		return lines;
	}
}
