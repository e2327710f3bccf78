/*
 * The stand-in server: not Minecraft, but a plain host that keeps its state in fields and does
 * what the plugin's calls need. It holds the online players, the worlds, the commands of the
 * plugins, recipes, permissions and the tick scheduler, and runs logins, commands, chat, deaths
 * and respawns the way a server does. Everything it shows is printed and kept in log.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Runs logins, chat, commands, deaths and respawns at once on the caller's thread, and lets time
 * pass only through tick; it also serves as its own ScoreboardManager.
 */
public class StandInServer implements Server, ScoreboardManager {

	private final PrintStream out;
	public final List<String> log = new ArrayList<String>();
	public final List<Throwable> errors = new ArrayList<Throwable>();
	private final StandInPluginManager pluginManager = new StandInPluginManager(this);
	private final StandInScheduler scheduler = new StandInScheduler(this);
	private final List<StandInPlayer> online = new ArrayList<StandInPlayer>();
	private final Map<String, StandInWorld> worlds = new LinkedHashMap<String, StandInWorld>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final Set<String> ops = new HashSet<String>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	private final Map<String, String> knownNames = new HashMap<String, String>();
	private int maxPlayers = 20;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			for (String line : ChatColor.stripColor(message).split("\n", -1)) {
				print(line);
			}
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public boolean isOp() {
			return true;
		}
	};

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
		createWorld(new WorldCreator("world"));
	}

	/** Loads the plugins in plugins/*.jar, as a server does. */
	public void loadPluginJars() throws Exception {
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				pluginManager.loadPlugin(jar.toURI().toURL());
			}
		}
	}

	/** Loads the plugins whose plugin.yml is on the class path, as tests run them. */
	public void loadPluginsFromClassPath() throws Exception {
		Enumeration<URL> descriptions = StandInServer.class.getClassLoader().getResources("plugin.yml");
		while (descriptions.hasMoreElements()) {
			String url = descriptions.nextElement().toString();
			String base = url.substring(0, url.length() - "plugin.yml".length());
			pluginManager.loadPlugin(new URL(base.startsWith("jar:") ? base.substring(4, base.length() - 2) : base));
		}
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}

	public void print(String line) {
		log.add(line);
		out.println(line);
	}

	/** An exception in a command, handler or task is reported and the server goes on. */
	public void report(String message, Throwable t) {
		errors.add(t);
		StringWriter trace = new StringWriter();
		t.printStackTrace(new PrintWriter(trace));
		print(message);
		print(trace.toString().trim());
	}

	void registerCommand(PluginCommand command) {
		commands.put(command.getName().toLowerCase(Locale.ROOT), command);
		for (String alias : command.getAliases()) {
			commands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
		}
	}

	public PluginCommand getCommand(String label) {
		return commands.get(label.toLowerCase(Locale.ROOT));
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return getCommand(name);
	}

	/** Runs a command line (without its slash) as the sender. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		String label = parts[0].toLowerCase(Locale.ROOT);
		PluginCommand command = getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable t) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			report("Unhandled exception executing command '" + commandLine + "' in plugin " + command.getPlugin().getName(), t);
			return false;
		}
	}

	/** What a player types: a command line after PlayerCommandPreprocessEvent, or chat. */
	public void chat(StandInPlayer player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatch(player, event.getMessage().substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			// The event's format is ignored and the line is always "<display name> message", where
			// a Bukkit server builds it from the event's format string; the event is also called
			// on the caller's thread rather than asynchronously.
			broadcastMessage("<" + player.getDisplayName() + "> " + event.getMessage());
		}
	}

	/** A login, refused when the server is full unless a listener allows it, then the join. */
	public StandInPlayer join(String name, boolean op) {
		if (op) {
			ops.add(name.toLowerCase(Locale.ROOT));
		}
		knownNames.put(name.toLowerCase(Locale.ROOT), name);
		StandInPlayer player = new StandInPlayer(this, name, getWorlds().get(0).getSpawnLocation());
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		if (online.size() >= maxPlayers) {
			login.disallow(PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
		}
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			player.receive("login refused (" + login.getResult() + "): " + login.getKickMessage());
			return null;
		}
		online.add(player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return player;
	}

	public void quit(StandInPlayer player) {
		if (!online.contains(player)) {
			return;
		}
		player.closeInventory();
		PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(quit);
		online.remove(player);
		if (quit.getQuitMessage() != null) {
			broadcastMessage(quit.getQuitMessage());
		}
	}

	void death(StandInPlayer player) {
		player.setDead(true);
		pluginManager.callEvent(new PlayerDeathEvent(player));
		// The broadcast text is fixed and ignores the event, where a server sends the event's
		// death message, which listeners may change.
		broadcastMessage(player.getName() + " died");
	}

	/** The player, dead, clicks respawn: back at the world's spawn unless a listener says otherwise. */
	public void respawn(StandInPlayer player) {
		PlayerRespawnEvent event = new PlayerRespawnEvent(player, getWorlds().get(0).getSpawnLocation());
		pluginManager.callEvent(event);
		player.teleport(event.getRespawnLocation());
		player.setDead(false);
		player.setKiller(null);
		player.setHealth(20);
		player.setFoodLevel(20);
	}

	public StandInPlayer player(String name) {
		return (StandInPlayer) getPlayerExact(name);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public void grant(String name, String permission) {
		String key = name.toLowerCase(Locale.ROOT);
		if (!permissions.containsKey(key)) {
			permissions.put(key, new HashSet<String>());
		}
		permissions.get(key).add(permission);
	}

	boolean hasPermission(String name, String permission) {
		Set<String> granted = permissions.get(name.toLowerCase(Locale.ROOT));
		return granted != null && granted.contains(permission);
	}

	boolean isOp(String name) {
		return ops.contains(name.toLowerCase(Locale.ROOT));
	}

	public List<Recipe> getRecipes() {
		return recipes;
	}

	@Override
	public StandInPluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public StandInScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<StandInPlayer>(online);
	}

	@Override
	public int broadcastMessage(String message) {
		return broadcast(message, null);
	}

	/** To every online player holding the permission (all of them for none), and the console. */
	@Override
	public int broadcast(String message, String permission) {
		int count = 0;
		for (StandInPlayer p : new ArrayList<StandInPlayer>(online)) {
			if (permission == null || p.hasPermission(permission)) {
				p.sendMessage(message);
				count++;
			}
		}
		console.sendMessage(message);
		return count;
	}

	@Override
	public Player getPlayer(String name) {
		// This matches only a whole name, ignoring case; Bukkit's getPlayer also finds a player
		// whose name starts with the given text.
		return getPlayerExact(name);
	}

	@Override
	public Player getPlayerExact(String name) {
		for (StandInPlayer p : online) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	/** The online player, or one known by that name: the offline UUID of the name as first seen. */
	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayerExact(name);
		if (online != null) {
			return online;
		}
		final String known = knownNames.containsKey(name.toLowerCase(Locale.ROOT)) ? knownNames.get(name.toLowerCase(Locale.ROOT)) : name;
		return new OfflinePlayer() {
			@Override
			public String getName() {
				return known;
			}

			@Override
			public UUID getUniqueId() {
				return UUID.nameUUIDFromBytes(("OfflinePlayer:" + known).getBytes(StandardCharsets.UTF_8));
			}

			@Override
			public Player getPlayer() {
				return null;
			}

			@Override
			public boolean isOp() {
				return StandInServer.this.isOp(known);
			}
		};
	}

	@Override
	public World getWorld(String name) {
		return worlds.get(name);
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<World>(worlds.values());
	}

	/** The loaded world of that name, or a new one with its folder (and its level.dat) in the server folder. */
	@Override
	public World createWorld(WorldCreator creator) {
		StandInWorld world = worlds.get(creator.name());
		if (world == null) {
			world = new StandInWorld(this, creator.name());
			worlds.put(creator.name(), world);
			new File(getWorldContainer(), creator.name()).mkdirs();
			try {
				// Only an empty level.dat is created, where a real server writes the world's data
				// into it.
				new File(new File(getWorldContainer(), creator.name()), "level.dat").createNewFile();
			} catch (IOException e) {
				report("Could not save the level.dat of " + creator.name(), e);
			}
			print("Loaded world " + creator.name() + " (" + creator.type() + ")");
		}
		return world;
	}

	@Override
	public File getWorldContainer() {
		return new File(".");
	}

	@Override
	public int getMaxPlayers() {
		return maxPlayers;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(owner, size, title);
	}

	@Override
	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	@Override
	public void reload() {
		// This only disables and enables the plugin objects already loaded, where a server's
		// reload unloads them and loads the jars again.
		disablePlugins();
		enablePlugins();
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new StandInScoreboard();
	}
}
