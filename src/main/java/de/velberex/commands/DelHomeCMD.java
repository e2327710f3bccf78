/*
 * Deletes one of the calling player's homes from plugins/Basics/homes.yml, where each home is a
 * section keyed by the player name and then the home name. Before each deletion the file is loaded
 * again into cfg, so changes written elsewhere are seen. The section is then set to null and the
 * file written back. Only players with basics.home.del are served, and both language branches
 * follow the same steps.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DelHomeCMD implements CommandExecutor {

	/**
	 * Created together with the executor; cfg keeps the parsed contents between calls and is
	 * refreshed by load() before each deletion.
	 */
	File homes = new File("plugins//Basics//homes.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(homes);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get no reply, and since false is returned Bukkit shows the usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if(API.isEnglish() == true) {
			if(p.hasPermission("basics.home.del")){
				if(args.length == 1){
						try {
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e) {
							// A file that is there but can't be read is not saved over with stale homes.
							e.printStackTrace();
							// If the file does not exist, the error is only printed and the
							// command goes on with the contents already in cfg.
							if (homes.exists()) return true;
						}
				  // A home counts as present only if its world key is set. For example, "/delhome
				  // base" checks "<player>.base.world" and then clears the whole "<player>.base"
				  // section.
				  if(cfg.isSet(p.getName()+"."+args[0]+".world")){
					  cfg.set(p.getName()+"."+args[0], null);
					  p.sendMessage(Main.prefix + "§6The home §c" + args[0] + "§6 was deleted!");
		              try {
		                cfg.save(homes);
		              } catch (IOException e){
		                e.printStackTrace();
		              } 
		          } else {
	                p.sendMessage(Main.prefix + "§cThe home " + args[0] + " doesn't exist!");
				  }
		          // The file is written here on both paths, whether or not a home was deleted.
		          try{
		              cfg.save(homes);
		          }catch (IOException e){
		              e.printStackTrace();
	              }
	              } else {
	                p.sendMessage(Main.prefix + "§cPlease use: /delhome <name>");
	              }
	            } else {
	            sender.sendMessage(Main.noperm);
	            }
		} else if(API.isEnglish() == false) {
			if(p.hasPermission("basics.home.del")){
				if(args.length == 1){
						try {
							cfg.load(homes);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
							if (homes.exists()) return true;
						}
				  if(cfg.isSet(p.getName()+"."+args[0]+".world")){
					  cfg.set(p.getName()+"."+args[0], null);
					  p.sendMessage(Main.prefix + "§6Du hast dein Home §c" + args[0] + "§6 gelöscht!");
		              try {
		                cfg.save(homes);
		              } catch (IOException e){
		                e.printStackTrace();
		              } 
		          } else {
	                p.sendMessage(Main.prefix + "§cDieses Home (" + args[0] + ") gibt es nicht!!");
				  }
		          try{
		              cfg.save(homes);
		          }catch (IOException e){
		              e.printStackTrace();
	              }
	              } else {
	                // The German branch answers wrong syntax through API.wrongSyntax, while the
	                // English branch sends its own text.
	                API.wrongSyntax(p, "/delhome <home name>");
	              }
	            } else {
	            API.noPermissionsGerman(p);
	            }
			
		}
		return false;
	}

}
