/*
 * Sets up the Basics plugin on a Bukkit server. On enable it opens the SQLite database, creates or
 * fills its YAML files, reads two flags from config.yml, registers listeners and command
 * executors, adds two recipes, starts a repeating scoreboard task, and then loads extra worlds
 * five seconds later. Static fields hold the shared message prefixes, the nickname and language
 * configurations and the running instance, which other classes read through Main. The reload
 * helpers re-read files from disk and then disable and re-enable the plugin, which runs onDisable
 * and onEnable again. onDisable restores each online player's names and cancels every task this
 * plugin scheduled.
 */
package de.velberex.main;

import de.velberex.commands.AdminChatCMD;
import de.velberex.commands.BasicsCMD;
import de.velberex.commands.BasicsTabCompleter;
import de.velberex.commands.BlacklistCMD;
import de.velberex.commands.BroadcastCMD;
import de.velberex.commands.BroadcastTabCompleter;
import de.velberex.commands.ChatClearCMD;
import de.velberex.commands.ClearInventoryCMD;
import de.velberex.commands.DelHomeCMD;
import de.velberex.commands.DelWarpCMD;
import de.velberex.commands.EnderChestCMD;
import de.velberex.commands.ExpCMD;
import de.velberex.commands.FeedCMD;
import de.velberex.commands.FlyCMD;
import de.velberex.commands.GamemodeCMD;
import de.velberex.commands.GiveCMD;
import de.velberex.commands.GodCMD;
import de.velberex.commands.HatCMD;
import de.velberex.commands.HealCMD;
import de.velberex.commands.HelpCMD;
import de.velberex.commands.HomeCMD;
import de.velberex.commands.InvseeCMD;
import de.velberex.commands.ItemCMD;
import de.velberex.commands.KitCMD;
import de.velberex.commands.KitTabCompleter;
import de.velberex.commands.MinigunCMD;
import de.velberex.commands.MsgCMD;
import de.velberex.commands.NickCMD;
import de.velberex.commands.RandomTeleportCMD;
import de.velberex.commands.RandomTeleportTabCompleter;
import de.velberex.commands.RepairCMD;
import de.velberex.commands.ScoreboardCMD;
import de.velberex.commands.SetHomeCMD;
import de.velberex.commands.SetSpawnCMD;
import de.velberex.commands.SetWarpCMD;
import de.velberex.commands.SetWorldSpawnCMD;
import de.velberex.commands.ShieldCMD;
import de.velberex.commands.SkullCMD;
import de.velberex.commands.SpawnCMD;
import de.velberex.commands.StackCMD;
import de.velberex.commands.StaffModeCMD;
import de.velberex.commands.Stats;
import de.velberex.commands.StatsTabCompleter;
import de.velberex.commands.SudoCMD;
import de.velberex.commands.SuicideCMD;
import de.velberex.commands.TimeCMD;
import de.velberex.commands.TpCMD;
import de.velberex.commands.TpGuiCMD;
import de.velberex.commands.TpaCMD;
import de.velberex.commands.VanishCMD;
import de.velberex.commands.WarpCMD;
import de.velberex.commands.WarpsCMD;
import de.velberex.commands.WeatherCMD;
import de.velberex.commands.WeatherTabCompleter;
import de.velberex.commands.WorkbenchCMD;
import de.velberex.commands.WorldCMD;
import de.velberex.commands.WorldTeleportCMD;
import de.velberex.commands.WorldTeleportCMDTabCompleter;
import de.velberex.listeners.Backpack;
import de.velberex.listeners.BlockPlaceAndBreakListener;
import de.velberex.listeners.CommandBlocker;
import de.velberex.listeners.DamageListener;
import de.velberex.listeners.DaySign;
import de.velberex.listeners.FreeSign;
import de.velberex.listeners.HealSign;
import de.velberex.listeners.JoinFullServer;
import de.velberex.listeners.Join_Quit;
import de.velberex.listeners.Launchpad;
import de.velberex.listeners.OneHitSword;
import de.velberex.listeners.PlayerRespawnListener;
import de.velberex.listeners.RemoveNickOnLeave;
import de.velberex.listeners.Shield;
import de.velberex.listeners.StaffModeListener;
import de.velberex.listeners.Teleport;
import de.velberex.listeners.WarpListener;
import de.velberex.sqlite.BanCommands;
import de.velberex.sqlite.Database;
import de.velberex.sqlite.JoinListener;
import de.velberex.sqlite.PlayerLogin;
import de.velberex.sqlite.SQLite;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Main is the plugin entry point and also a Listener, whose onCommand handler intercepts
 * plugin-list and reload commands.
 */
public class Main extends JavaPlugin implements CommandExecutor, Listener{


	/**
	 * Section-sign colour codes. noperm copies prefix when the class is initialised, so changing
	 * prefix later does not change noperm.
	 */
	public static String prefix = "§7[§6Basics§7] §r";
	public static String noperm = prefix + "§cYou don't have permissions to use this command!";
	/**
	 * Both flags are overwritten from config.yml in onEnable, so these initial values only hold
	 * before then.
	 */
	public static boolean joinleave = false;
	public static boolean nickRemoveLeave = true;
	/**
	 * These static fields are initialised when the class loads, before onEnable runs, so cfg2 and
	 * cfg start with whatever was on disk at that moment. loadNicknames and reloadNicknames later
	 * reload cfg2 in place.
	 */
	public static File nicknames = new File("plugins/Basics", "nicknames.yml");
	public static FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(nicknames);
	/**
	 * Looked up when the class loads and looked up again in onEnable. reloadMyPlugin disables and
	 * enables the plugin through this reference.
	 */
	public static Plugin pl = Bukkit.getPluginManager().getPlugin("Basics");
	public static ConsoleCommandSender cs = Bukkit.getConsoleSender();
	/**
	 * Instance fields read once when the plugin object is built. This stats configuration is a
	 * separate object from ScoreboardCMD.cfg1, which the scoreboard task reloads.
	 */
	public File stats = new File("plugins/Basics", "stats.yml");
	public FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(stats);
	public static File file = new File("plugins/Basics", "language.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * Assigned in onEnable before sheduler runs, because the repeating task is scheduled against
	 * this instance.
	 */
	public static Main instance;
	
	/**
	 * Created and loaded first in onEnable, before any listener or command is registered.
	 */
	private Database db;
	
	
	@Override
	public void onEnable() {
		
		this.db = new SQLite(this);
		this.db.load();
	
		// Must run before the two flags below are read, so the defaults it copies into config.yml
		// are present.
		loadConfig();
		loadHomes();
		loadKits();
		loadNicknames();
		loadLanguages();
		loadWarps();
		// Falls back to true only when get returns null for the key.
		nickRemoveLeave = getConfig().get("RemoveNickOnLeave") != null ? getConfig().getBoolean("RemoveNickOnLeave") : true;
		// The true fallback applies only when get returns null. loadConfig has already registered
		// false as this key's default.
		joinleave = (getConfig().get("messages.Join_Quit") != null) ? getConfig().getBoolean("messages.Join_Quit") : true;
		// Set after the files are prepared but before registerEvents and sheduler, since the
		// scheduler call passes instance as the owning plugin.
		instance = this;
		registerEvents();
		registerCommands();
		// Both recipes are added on every enable, including the enable that follows
		// reloadMyPlugin.
		Backpack.loadRecipe();
		OneHitSword.loadRecipe();
		Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin succesfully enabled!");
		// Refreshes the reference taken at class load, so reloadMyPlugin acts on the plugin as
		// currently registered.
		pl = Bukkit.getPluginManager().getPlugin("Basics");
		sheduler();
		
		// A delay of 100 ticks is five seconds at 20 ticks per second. onDisable cancels this task
		// if the plugin stops before then.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new BukkitRunnable() {
			
			@Override
			public void run() {
				loadAllWorlds();
			}
		}, 100L);
		
	}
	
	/**
	 * Loading a missing file yields an empty configuration, and saving it writes an empty
	 * warps.yml. An IOException is ignored, so the file may still be missing afterwards.
	 */
	private void loadWarps() {
		File warp = new File("plugins/Basics", "warps.yml");
		FileConfiguration warpcfg = YamlConfiguration.loadConfiguration(warp);
		if(!warp.exists())
			try {
				warpcfg.save(warp);
			} catch (IOException e) {}
	}

	/**
	 * Resets custom, display and tab-list names to each player's account name. Nicknames therefore
	 * do not outlive a disable or reload. cancelTasks stops the scoreboard loop and any pending
	 * world-loading or reload task.
	 */
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§cPlugin succesfully disabled!");
		for(Player ps : Bukkit.getOnlinePlayers()){
			ps.setCustomName(ps.getName());
			ps.setDisplayName(ps.getName());
			ps.setPlayerListName(ps.getName());
		}
		Bukkit.getScheduler().cancelTasks(this);
	}

    /**
     * Each listener is a new object. Where a class such as FlyCMD, WarpCMD or StaffModeCMD is also
     * made in registerCommands, the two instances are distinct, so only static state is shared
     * between them.
     */
    public void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new DamageListener(), this);
        pm.registerEvents(new Backpack(), this);
        pm.registerEvents(new OneHitSword(), this);
        pm.registerEvents(new Teleport(), this);
        pm.registerEvents(new FreeSign(), this);
        pm.registerEvents(new HealSign(), this);
        pm.registerEvents(new DaySign(), this);
        pm.registerEvents(new Shield(), this);
        pm.registerEvents(new Join_Quit(), this);
        pm.registerEvents(new CommandBlocker(), this);
        // BlacklistCMD is given the plugin both here and as an executor, again as two separate
        // instances.
        pm.registerEvents(new BlacklistCMD(this), this);
        pm.registerEvents(new StaffModeCMD(), this);
        pm.registerEvents(new StaffModeListener(), this);
        pm.registerEvents(new RemoveNickOnLeave(), this);
        pm.registerEvents(new PlayerRespawnListener(), this);
        pm.registerEvents(new Stats(), this);
        pm.registerEvents(new BlockPlaceAndBreakListener(), this);
        pm.registerEvents(new MinigunCMD(), this);
        pm.registerEvents(new ScoreboardCMD(), this);
        pm.registerEvents(new Launchpad(), this);
        pm.registerEvents(new WarpCMD(), this);
        pm.registerEvents(new WarpListener(), this);
        pm.registerEvents(new FlyCMD(), this);
        pm.registerEvents(new JoinListener(), this);
        pm.registerEvents(new PlayerLogin(), this);
        pm.registerEvents(new JoinFullServer(), this);
    }

    
    /**
     * Every name passed to getCommand must be declared in the plugin's plugin.yml. Otherwise
     * getCommand returns null and setExecutor throws a NullPointerException, which aborts onEnable
     * partway.
     */
    public void registerCommands() {
        getCommand("basics").setExecutor(new BasicsCMD());
        getCommand("basics").setTabCompleter(new BasicsTabCompleter());
        getCommand("bhelp").setExecutor(new HelpCMD());
        getCommand("broadcast").setExecutor(new BroadcastCMD());
        getCommand("broadcast").setTabCompleter(new BroadcastTabCompleter());
        getCommand("gamemode").setExecutor(new GamemodeCMD());
        // gamemode and its four short aliases each get their own GamemodeCMD instance.
        getCommand("gms").setExecutor(new GamemodeCMD());
        getCommand("gma").setExecutor(new GamemodeCMD());
        getCommand("gmc").setExecutor(new GamemodeCMD());
        getCommand("gmsp").setExecutor(new GamemodeCMD());
        getCommand("vanish").setExecutor(new VanishCMD());
        getCommand("adminchat").setExecutor(new AdminChatCMD());
        getCommand("fly").setExecutor(new FlyCMD());
        getCommand("heal").setExecutor(new HealCMD());
        getCommand("feed").setExecutor(new FeedCMD());
        getCommand("enderchest").setExecutor(new EnderChestCMD());
        getCommand("invsee").setExecutor(new InvseeCMD());
        getCommand("workbench").setExecutor(new WorkbenchCMD());
        getCommand("hat").setExecutor(new HatCMD());
        getCommand("item").setExecutor(new ItemCMD());
        getCommand("give").setExecutor(new GiveCMD());
        getCommand("suicide").setExecutor(new SuicideCMD());
        getCommand("exp").setExecutor(new ExpCMD());
        getCommand("repair").setExecutor(new RepairCMD());
        getCommand("skull").setExecutor(new SkullCMD());
        getCommand("msg").setExecutor(new MsgCMD());
        getCommand("god").setExecutor(new GodCMD());
        getCommand("tpa").setExecutor(new TpaCMD());
        // tpa, tpaccept and tpdeny use three separate TpaCMD instances, so any request state they
        // share must be static inside TpaCMD.
        getCommand("tpaccept").setExecutor(new TpaCMD());
        getCommand("tpdeny").setExecutor(new TpaCMD());
        getCommand("tp").setExecutor(new TpCMD());
        getCommand("setspawn").setExecutor(new SetSpawnCMD());
        getCommand("spawn").setExecutor(new SpawnCMD());
        getCommand("sethome").setExecutor(new SetHomeCMD());
        getCommand("home").setExecutor(new HomeCMD());
        getCommand("delhome").setExecutor(new DelHomeCMD());
        // homes is handled by HomeCMD, not a separate class.
        getCommand("homes").setExecutor(new HomeCMD());
        getCommand("time").setExecutor(new TimeCMD());
        getCommand("day").setExecutor(new TimeCMD());
        getCommand("night").setExecutor(new TimeCMD());
        getCommand("gui").setExecutor(new TpGuiCMD());
        getCommand("shield").setExecutor(new ShieldCMD());
        getCommand("sudo").setExecutor(new SudoCMD());
        getCommand("clearchat").setExecutor(new ChatClearCMD());
        getCommand("invclear").setExecutor(new ClearInventoryCMD());
        getCommand("blacklist").setExecutor(new BlacklistCMD(this));
        getCommand("staff").setExecutor(new StaffModeCMD());
        getCommand("nick").setExecutor(new NickCMD());
        getCommand("setwarp").setExecutor(new SetWarpCMD());
        getCommand("warp").setExecutor(new WarpCMD());
        getCommand("warps").setExecutor(new WarpsCMD());
        getCommand("delwarp").setExecutor(new DelWarpCMD());
        getCommand("weather").setExecutor(new WeatherCMD());
        getCommand("weather").setTabCompleter(new WeatherTabCompleter());
        getCommand("stats").setExecutor(new Stats());
        getCommand("stats").setTabCompleter(new StatsTabCompleter());
        getCommand("minigun").setExecutor(new MinigunCMD());
        getCommand("scoreboard").setExecutor(new ScoreboardCMD());
        getCommand("worldcreate").setExecutor(new WorldCMD());
        getCommand("worldteleport").setExecutor(new WorldTeleportCMD());
        getCommand("worldteleport").setTabCompleter(new WorldTeleportCMDTabCompleter());
        getCommand("setworldspawn").setExecutor(new SetWorldSpawnCMD());
        getCommand("stack").setExecutor(new StackCMD());
        // Four kit commands use separate KitCMD instances. kit and deletekit each get their own
        // KitTabCompleter.
        getCommand("createkit").setExecutor(new KitCMD());
        getCommand("kit").setExecutor(new KitCMD());
        getCommand("kits").setExecutor(new KitCMD());
        getCommand("deletekit").setExecutor(new KitCMD());
        getCommand("kit").setTabCompleter(new KitTabCompleter());
        getCommand("deletekit").setTabCompleter(new KitTabCompleter());
        getCommand("rtp").setExecutor(new RandomTeleportCMD());
        getCommand("rtp").setTabCompleter(new RandomTeleportTabCompleter());
        
        // One BanCommands object handles all nine ban-related names, so its fields are shared
        // across them.
        BanCommands banCMD = new BanCommands(this);
        getCommand("ban").setExecutor(banCMD);
        getCommand("ban-s").setExecutor(banCMD);
        getCommand("tempban").setExecutor(banCMD);
        getCommand("tempban-s").setExecutor(banCMD);
        getCommand("unban").setExecutor(banCMD);
        getCommand("unban-s").setExecutor(banCMD);
        getCommand("kick").setExecutor(banCMD);
        getCommand("kick-s").setExecutor(banCMD);
        getCommand("check").setExecutor(banCMD);
     
    }

    /**
     * Writes a default kit only when KitCMD's kits file does not exist. An existing file is left
     * untouched, even if it lacks a default kit.
     */
    public static void loadKits() {
    	KitCMD k = new KitCMD();
    	FileConfiguration kitsCfg = YamlConfiguration.loadConfiguration(k.kits);
    	if(!k.kits.exists()) {
    		try {
    			List<ItemStack> armor = new ArrayList<>();
    			ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
    			ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
    			ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
    			ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
    			// These casts rely on leather armour items carrying LeatherArmorMeta. The colour
    			// must be set on the meta and then written back with setItemMeta to take effect.
    			LeatherArmorMeta helmetMeta = (LeatherArmorMeta) helmet.getItemMeta();
    			LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
    			LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
    			LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
    			// All four pieces get the same RGB colour.
    			helmetMeta.setColor(Color.fromRGB(12, 121, 255));
    			chestplateMeta.setColor(Color.fromRGB(12, 121, 255));
    			leggingsMeta.setColor(Color.fromRGB(12, 121, 255));
    			bootsMeta.setColor(Color.fromRGB(12, 121, 255));
    			helmet.setItemMeta(helmetMeta);
    			chestplate.setItemMeta(chestplateMeta);
    			leggings.setItemMeta(leggingsMeta);
    			boots.setItemMeta(bootsMeta);
    			// Armour is stored in the order boots, leggings, chestplate, helmet, which is the
    			// order Bukkit uses for armour-content arrays.
    			armor.add(boots);
    			armor.add(leggings);
    			armor.add(chestplate);
    			armor.add(helmet);
    			
    			List<ItemStack> content = new ArrayList<>();
    			ItemStack sword = new ItemStack(Material.STONE_SWORD);
    			ItemStack picke = new ItemStack(Material.STONE_PICKAXE);
    			ItemStack axe = new ItemStack(Material.STONE_AXE);
    			ItemStack shovel = new ItemStack(Material.STONE_SPADE);
    			ItemStack hoe = new ItemStack(Material.STONE_HOE);
    			ItemStack bread = new ItemStack(Material.BREAD, 16);
    			// A written book with an author, a title and one page, stored as the last real
    			// item in the kit.
    			ItemStack buch = new ItemStack(Material.WRITTEN_BOOK);
    			BookMeta meta = (BookMeta) buch.getItemMeta();
    			meta.setAuthor("§4Basics §r- §6Developer");
    			meta.setTitle("§lMy infos");
    			//Add pages
    			meta.addPage("At first the reason to code this plugin was: just for fun.\n"
    					+ "Now I see that many of you guys like this, so I decided to code for you guys!\n\n"
    					+ "P.S.: Sorry for my bad English, but I'm from Germany (I learn English since 2011)\n"
    					+ "Now I'm 14 years old.");
    			buch.setItemMeta(meta);
    			
    			
    			content.add(sword);
    			content.add(picke);
    			content.add(axe);
    			content.add(shovel);
    			content.add(hoe);
    			content.add(bread);
    			content.add(buch);
    			// slot runs from 0 to 28 inclusive, adding 29 nulls. Together with the seven
    			// items, the content list has 36 entries, and the nulls are saved as empty slots.
    			for (int slot = 0; slot <= 28; slot++) {
    				content.add(null);
    			}
    			
    			// The file is created first and then overwritten by save with both lists under
    			// Kits.default. An IOException is printed and leaves the kit unwritten.
    			k.kits.createNewFile();
    			kitsCfg.set("Kits.default.armor", armor);
    			kitsCfg.set("Kits.default.content", content);
    			kitsCfg.save(k.kits);
    			
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    }

    

    
    /**
     * disablePlugin runs onDisable, and enablePlugin runs the whole onEnable again: files, flags,
     * listeners, executors, recipes and the scoreboard task.
     */
    public static void reloadMyPlugin(){
        Bukkit.getPluginManager().disablePlugin(Main.pl);
        Bukkit.getPluginManager().enablePlugin(Main.pl);      
        Bukkit.getConsoleSender().sendMessage(Main.prefix + "§aPlugin reloaded!");
    }
    
    /**
     * First makes sure nicknames.yml exists by saving cfg2, ignoring failure, then reloads cfg2
     * from disk.
     */
    public static void reloadNicknames(){
        try {
            if (!Main.nicknames.exists()) Main.cfg2.save(Main.nicknames);
        } catch (IOException ex) {}

        try {
            Main.cfg2.load(Main.nicknames);
            // Replaces NickCMD.cfgNicks with the file's list. A missing nicknames key gives an
            // empty list.
            NickCMD.cfgNicks = Main.cfg2.getStringList("nicknames");
        } catch (IOException | InvalidConfigurationException ex) {
            // On a load failure cfg2 keeps its earlier contents, and the empty file is created
            // only if it is still missing.
            Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cCan't load the file \"nicknames.yml\"");
            Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cCreating it...");
            if(!Main.nicknames.exists()){
                try {
                    Main.nicknames.createNewFile();
                } catch (IOException ex1) {
                    Bukkit.getConsoleSender().sendMessage(Main.prefix + "§cCan't create the file \"nicknames.yml\"!");
                }
            }
        }
    }
    
    /**
     * Homes, nicknames, config.yml and warps are re-read from disk before the plugin restart, and
     * the plugin's own configuration is reloaded last. An exception from reloadHomes or
     * reloadWarps ends the sequence before the restart.
     */
    public static void reloadEverything() throws IOException, InvalidConfigurationException{
    	reloadHomes();
        reloadNicknames();
        reloadOwnConfig();
        reloadWarps();
        reloadMyPlugin();
        Bukkit.getServer().getPluginManager().getPlugin("Basics").reloadConfig();
    }
   
    /**
     * Saves the configuration held by a fresh WarpCMD and then loads it back from the same file.
     * Either step can throw to the caller.
     */
    public static void reloadWarps() throws IOException, InvalidConfigurationException  {
        WarpCMD warp = new WarpCMD();
        warp.cfg.save(warp.warps);
        warp.cfg.load(warp.warps);
    }
    
    /**
     * A missing homes file is created by saving the current HomeCMD.cfg, so the load that follows
     * cannot fail for lack of a file.
     */
    public static void reloadHomes() throws IOException, InvalidConfigurationException{
        if (!HomeCMD.homes.exists()) HomeCMD.cfg.save(HomeCMD.homes);
        HomeCMD.cfg.load(HomeCMD.homes);
    }
    
    /**
     * Loads config.yml into a local YamlConfiguration, writes it back and reloads it, ignoring any
     * errors. The plugin's getConfig() is reloaded separately at the end of reloadEverything.
     */
    public static void reloadOwnConfig(){
        File config = new File("plugins/Basics/", "config.yml");
        FileConfiguration cfg1 = YamlConfiguration.loadConfiguration(config);
        try {
            cfg1.save(config);
        } catch (IOException ex) {}

        try {
            cfg1.load(config);
        } catch (IOException | InvalidConfigurationException ex) {}
    }
    
    /**
     * Prepares the stats file, loads both scoreboard configurations once, and then schedules the
     * refresh loop. It needs instance to be set already.
     */
    public static void sheduler() {  
        if(!(ScoreboardCMD.stats.exists())){
            try {
                ScoreboardCMD.stats.createNewFile();
            } catch (IOException ex) {}
        }
        try {
            ScoreboardCMD.cfg1.load(ScoreboardCMD.stats);
        } catch (IOException | InvalidConfigurationException ex) {}
        try {
            ScoreboardCMD.cfg.load(ScoreboardCMD.scoreboard);
        } catch (IOException | InvalidConfigurationException ex) {}
  
        // Runs on the main thread with no initial delay and then every 100 ticks. Each run reloads
        // both files from disk, so values written by other code appear within five seconds.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
                @Override
                public void run() {
                    try {
                        ScoreboardCMD.cfg1.load(ScoreboardCMD.stats);
                    } catch (IOException | InvalidConfigurationException ex) {}
                    try {
                        ScoreboardCMD.cfg.load(ScoreboardCMD.scoreboard);
                    } catch (IOException | InvalidConfigurationException ex) {}
                    for(Player ps : Bukkit.getOnlinePlayers()){
                        // Only players with a Scoreboard.<name> entry get a board. Others are
                        // skipped without any change to their current scoreboard.
                        if(ScoreboardCMD.cfg.isSet("Scoreboard." + ps.getName())){
                            int kills = 0;
                            int deaths = 0;
                            int killedMobs = 0;
                            // getInt returns 0 for a missing path, so a player with no Stats entry
                            // is shown 0 kills, 0 deaths and 0 killed mobs.
                            kills = ScoreboardCMD.cfg1.getInt("Stats." + ps.getName() + ".Kills");
                            deaths = ScoreboardCMD.cfg1.getInt("Stats." + ps.getName() + ".Deaths");
                            killedMobs = ScoreboardCMD.cfg1.getInt("Stats." + ps.getName() + ".KilledMobs");
                            ScoreboardCMD.sendScoreboard(ps, kills, deaths, killedMobs);
                        }
                    }
                }
            }, 0L, 100L);
    }
    /**
     * Runs at HIGH priority on every chat command before the server dispatches it. Cancelling the
     * event stops the server's own handling.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onCommand(PlayerCommandPreprocessEvent e) {
        if (e.getPlayer() != null) {
            Player p = e.getPlayer();
            String msg = e.getMessage();
            // equalsIgnoreCase matches only these exact texts, so something like "/pl x" passes
            // through. A match is answered with a one-entry list built from the sender's own name.
            if ((!p.hasPermission("basics.cmds.see") || !p.isOp()) && (msg.equalsIgnoreCase("/pl") 
            		|| msg.equalsIgnoreCase("/plugins") 
            		|| msg.equalsIgnoreCase("/bukkit:pl")
            		|| msg.equalsIgnoreCase("/bukkit:plugins"))) {
                e.setCancelled(true);
                p.sendMessage("Plugins (1): §aAnti-" + p.getName() + "-Plugin");
            }
            // A reload needs basics.rl, basics.reload or op. The immediate reload is cancelled and
            // replaced by a broadcast warning.
            if ((msg.equalsIgnoreCase("/rl") || msg.equalsIgnoreCase("/reload") 
            		|| msg.equalsIgnoreCase("/bukkit:rl") 
            		|| msg.equalsIgnoreCase("/bukkit:reload")) 
            		&& (p.hasPermission("basics.rl") || p.hasPermission("basics.reload") 
            				|| p.isOp())){
                e.setCancelled(true);
                Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server reloads in five seconds! Please stand still.");
                // A delay of 100 ticks matches the five seconds announced above. Bukkit.reload
                // then disables and re-enables all plugins, including this one.
                Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                    @Override
                    public void run() {
                        Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server is reloading!");
                        Bukkit.reload();
                        Bukkit.broadcastMessage("§7§l[§4§lServer§7§l] §4§lThe server has finished realoding!");
                    }
                }, 100L);
            }
        }
    }

    /**
     * addDefault together with copyDefaults(true) writes only the keys that are missing, keeping
     * values the owner has changed. saveConfig persists the merged result.
     */
    public void loadConfig(){
        getConfig().addDefault("messages.join", "&a%p% has joined the game!");
        getConfig().addDefault("messages.quit", "&c%p% has left the game!");
        getConfig().addDefault("messages.Join_Quit", false);
        getConfig().addDefault("prefixes.adminchat", "&8[&2AdminOnlyChat&8] &a");
        getConfig().addDefault("prefixes.broadcast", "&7[&aBroadcast&7] &a");
        getConfig().addDefault("prefixes.spawn", "&7[&aSpawn&7] &r");
        getConfig().addDefault("RemoveNickOnLeave", true);
        getConfig().addDefault("Max-Homes", 3);
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    
    /**
     * Works on its own configuration object, separate from the static cfg field. Languages is
     * overwritten with the two codes on every enable, while Plugin-Language is added only when it
     * is absent.
     */
    public void loadLanguages() {
    	File file = new File("plugins/Basics", "language.yml");
    	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    	List<String> list = Arrays.asList("de_DE", "en_US");
    	cfg.set("Languages", list);
    	cfg.addDefault("Plugin-Language", "en_US");
    	
    	cfg.options().copyDefaults(true);
    	try {
			cfg.save(file);
		} catch (IOException e) {}
    }

    /**
     * Reloads cfg2, then appends three entries to the list it read. The list is stored only when
     * the nicknames key is unset, so a fresh file becomes [Please, Change, Me] and an existing
     * list is saved back unchanged.
     */
    public void loadNicknames(){
        try {
            Main.cfg2.load(Main.nicknames);
        } catch (IOException | InvalidConfigurationException ex) {}
        List<String> l = Main.cfg2.getStringList("nicknames");
        l.add("Please");
        l.add("Change");
        l.add("Me");
        if(!Main.cfg2.isSet("nicknames")){
            Main.cfg2.set("nicknames", l);
        }
        try {
            Main.cfg2.save(Main.nicknames);
        } catch (IOException ex) {}
    }
    
    /**
     * Returns null until onEnable has assigned the instance.
     */
    public static Main getInstance() {
    	return instance;
    }
    
    
    /**
     * Treats each entry in the world container that holds a level.dat as a world to load. It runs
     * from the delayed task scheduled in onEnable.
     */
    private void loadAllWorlds() {
    	File file = new File(Bukkit.getWorldContainer().getAbsolutePath() +"/");
        for(String name : file.list()) {
            if (new File(Bukkit.getWorldContainer().getAbsolutePath() + "/" + name, "level.dat").exists()) {
                // skip server folders that are not worlds
                switch(name) {
				case "logs":
                case "plugins":
                    continue;
                }
                // Bukkit's createWorld loads the world from its folder, or returns the loaded
                // world if it is already loaded, so the default worlds are not duplicated.
                this.getServer().createWorld(new WorldCreator(name));
            }
        }
    }
    
    /**
     * Creates an empty homes.yml when none exists by saving an empty configuration. The contents
     * are read later through HomeCMD's own fields.
     */
    private void loadHomes() {
    	File file = new File("plugins/Basics", "homes.yml");
    	FileConfiguration fileCfg = YamlConfiguration.loadConfiguration(file);
    	if(!file.exists()) {
    		try {
				fileCfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
    	
    }
    
    
    

}
