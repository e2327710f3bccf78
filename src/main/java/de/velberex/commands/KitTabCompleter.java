/*
 * Suggests kit names for the first argument by building a new KitCMD, whose cfg reads kits.yml at
 * construction, so each tab press sees the current file. Every later argument gets a single empty
 * suggestion.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class KitTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
    	KitCMD k = new KitCMD();
     
        List<String> kits = new ArrayList<String>();
    
        if(args.length == 1){
        	kits.clear();
        	if(k.cfg.getConfigurationSection("Kits") != null){
        		for(String str : k.cfg.getConfigurationSection("Kits").getKeys(false)){
        			kits.add(str);
        		}
        	}
        	return kits;
        }else{
        	kits.clear();
        	kits.add("");
        	return kits;
        }
    }
}
