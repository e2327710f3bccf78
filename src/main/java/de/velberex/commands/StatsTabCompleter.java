/*
 * Suggests tab completions for a stats command: online player names for the first argument, and
 * for the second either a fixed list of modify actions or a single empty entry, depending on the
 * basics.stats.modify permission.
 */
package de.velberex.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class StatsTabCompleter implements TabCompleter{

    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
       
           // The list starts as every online player's name, not filtered by what was typed; later
           // branches replace it wholesale for the second argument or for any other position.
           List<String> types = new ArrayList<>();
            types.clear();
            List<String> ps = new ArrayList<>();
            for(Player pls : Bukkit.getOnlinePlayers()){
                ps.add(pls.getName());
            }
            types.addAll(ps);
            if(sender.hasPermission("basics.stats.modify")){
                if(args.length == 2){
                    types.clear();
                    types.add("reset");
                    types.add("setkills");
                    types.add("setdeaths");
                    types.add("setkilledmobs");
                    types.add("setplacedblocks");
                    types.add("setbrokenblocks");
                    
                }
            } else if(args.length == 2){
                types.clear();
                types.add("");
            }
            // Example: /stats Steve reset x has three arguments, so whatever was built above gives
            // way to the single empty entry.
            if (args.length == 0 || args.length > 2) {
                types.clear();
                types.add("");
            }
            return types;
    }
    
}
