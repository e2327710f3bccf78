/*
 * Gives players nicknames by changing their custom, display and player-list names, either to a
 * random pick or to a name they type. All state is static and shared across instances: nicked
 * records who currently has a nickname, and nicks is rebuilt on every command from the names in
 * nicknames.yml plus a built-in list. Running the same form again while nicked resets the player
 * to their real name.
 */
package de.velberex.commands;

import de.velberex.main.Main;
import de.velberex.utils.Title;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class NickCMD implements CommandExecutor{
	
	/**
	 * Membership here decides whether the next command sets or resets the player's nick.
	 */
	public static ArrayList<Player> nicked = new ArrayList<Player>();
	static List<String> nicks = new ArrayList<>();
	public static Random rnd = new Random();
	/**
	 * Shared by every player; holds the last nick typed as an argument.
	 */
	public static String newNick = null;
	public static File nicknames = new File("plugins/Basics", "nicknames.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(nicknames);
	/**
	 * Read once when the class loads; onCommand copies it into nicks on each call.
	 */
	public static List<String> cfgNicks = cfg.getStringList("nicknames");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console may only reload the nicknames; every other form acts on the sender as a player.
		if (!(sender instanceof Player) && !(args.length == 1 && args[0].equalsIgnoreCase("reload"))) {
			return false;
		}
		Player p = sender instanceof Player ? (Player) sender : null;
		// Clearing first keeps nicks from growing by the 21 built-in names on every command.
		nicks.clear();
		nicks.addAll(cfgNicks);
		nicks.add("Acelersland");
		nicks.add("NinjaHappy");
		nicks.add("IamYourFather");
		nicks.add("ThisIsMine");
		nicks.add("StoneRiver207");
		nicks.add("IlfyDog");
		nicks.add("GuineaPiglet");
		nicks.add("Sumogre");
		nicks.add("Sitcommander");
		nicks.add("Pelicancan");
		nicks.add("CaringGoblin");
		nicks.add("GameSwallow");
		nicks.add("EuphoricMite");
		nicks.add("DanceBuffalo");
		nicks.add("ChargeHazelnut");
		nicks.add("ShinyKingfisher");
		nicks.add("IamDevAtThis");
		nicks.add("QuietLantern");
		nicks.add("SkillNator");
		nicks.add("PiggiMan");
		nicks.add("CoalMiner");
		if(sender.hasPermission("basics.nick")){
			if(args.length == 0){
				// No argument toggles between a random nick and a reset.
				if(!nicked.contains(p)){
					setNick(p, newNick);
				}else if(nicked.contains(p)){
					resetNick(p);
				}
			}else if(args.length == 1){
				// reload is the only form the console reaches, since the guard above turns away
				// every other non-player call; p is non-null in all other branches.
				if(args[0].equalsIgnoreCase("reload")) Main.reloadNicknames();
				else if(args[0].equalsIgnoreCase("remove")){
					nicked.remove(p);
					p.setCustomName(p.getName());
					p.setDisplayName(p.getName());
					p.setPlayerListName(p.getName());
					p.sendMessage(Main.prefix + "§6Your nick has been reset!");
				}
				else if(!nicked.contains(p)){
					// Any other word becomes the nick as typed; if the player is already nicked
					// the word is ignored and the nick is reset instead.
					newNick = args[0];
					nicked.add(p);
					p.setCustomName(newNick);
					p.setDisplayName(newNick);
					p.setPlayerListName(newNick);
					p.sendMessage(Main.prefix + "§6You are now nicked as: §l" + newNick);
				}else if(nicked.contains(p)){
					nicked.remove(p);
					p.setCustomName(p.getName());
					p.setDisplayName(p.getName());
					p.setPlayerListName(p.getName());
					p.sendMessage(Main.prefix + "§6Your nick was resetted!");
				}
			}
			
		}else{
			sender.sendMessage(Main.noperm);
		}
		return false;
	}
	
	
	//*************** Tools **********************//
	
	public static void resetNick(Player p){
		nicked.remove(p);
		p.setCustomName(p.getName());
		p.setDisplayName(p.getName());
		p.setPlayerListName(p.getName());
		p.sendMessage(Main.prefix + "§6Your nick was resetted!");
	}

	/**
	 * The newNick argument is replaced by a random entry from nicks, so nicks must be non-empty;
	 * onCommand fills it before calling. A title with the name is shown before the names change.
	 */
	public static void setNick(Player p, String newNick){
		newNick = nicks.get(rnd.nextInt(nicks.size()));
		nicked.add(p);
		Title t = new Title();
		t.send(p, "§6§l" + newNick, "§7Is your new nickname.", 3, 3, 3);
		p.setCustomName(newNick);
		p.setDisplayName(newNick);
		p.setPlayerListName(newNick);
		p.sendMessage(Main.prefix + "§6You are now nicked as: §l" + newNick);
	}
}
