/*
 * Creates or loads a world from /world <name> [type] [seed] for players holding
 * basics.world.create. The argument count picks exactly one branch: none prints the syntax, one
 * uses the normal type, two adds a type name, and three adds a seed as well; four or more do
 * nothing. Only the one-argument form catches creation errors and reports the result to the
 * player.
 */
package de.velberex.commands;

import de.velberex.main.API;

import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		WorldType normal = WorldType.NORMAL;
		WorldType amplified = WorldType.AMPLIFIED;
		WorldType flat = WorldType.FLAT;
		WorldType large_biomes = WorldType.LARGE_BIOMES;
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if (p.hasPermission("basics.world.create")) {
				
				if( args.length == 0) {
					API.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
				}
				if( args.length == 1) {
					WorldCreator wc = new WorldCreator(args[0]);
					wc.type(normal);
					try{
						wc.createWorld();
						API.msgHim(p, "§aWorld creating finished!");
					} catch (Exception e) {
						e.printStackTrace();
						API.msgHim(p, "§cWorld creating failed!");
					}
				}
				if( args.length == 2) {
					WorldCreator wc = new WorldCreator(args[0]);
					
					if(args[1].equalsIgnoreCase("amplified")){
						wc.type(amplified);
						wc.createWorld();
					}
					else if(args[1].equalsIgnoreCase("flat")){
						wc.type(flat);
						wc.createWorld();
					}
					else if(args[1].equalsIgnoreCase("normal")){
						wc.type(normal);
						wc.createWorld();
					}
					else if(args[1].equalsIgnoreCase("large_biomes")){
						wc.type(large_biomes);
						wc.createWorld();
					}
					else {
						// Any other type name, such as "void", prints the syntax and creates
						// nothing.
						API.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
					}
				}
				if( args.length == 3) {
					// The seed is set before the type is checked, so a valid seed with an unknown
					// type still ends at the syntax message without a world.
					WorldCreator wc = new WorldCreator(args[0]);
					try{
						// The seed must fit an int: "12345" becomes seed 12345, while "abc" or
						// "9999999999" throws, prints the syntax and returns before any world is
						// created.
						wc.seed(Integer.parseInt(args[2]));
					} catch (NumberFormatException e) {
						API.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
						return true;
					}
					if(args[1].equalsIgnoreCase("amplified")){
						wc.type(amplified);
						wc.createWorld();
					}
					else if(args[1].equalsIgnoreCase("flat")){
						wc.type(flat);
						wc.createWorld();
					}
					else if(args[1].equalsIgnoreCase("normal")){
						wc.type(normal);
						wc.createWorld();
					}
					else if(args[1].equalsIgnoreCase("large_biomes")){
						wc.type(large_biomes);
						wc.createWorld();
					}
					else {
						API.wrongSyntax(p, "/world <name> <type (amplified|flat|normal|large_biomes)> [<seed>]");
					}
				}
			} else {
				API.noPermissions(sender);
			}
		}

		return false;
	}
}
