/*
 * Grants the calling player the number of experience levels given as the single argument and
 * reports the resulting level.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (p.hasPermission("basics.exp")) {
			if(args.length == 1) {
				try {
					// Negative numbers parse and take levels away; for example, "/exp -2" at level
					// 5 reports 3. Text that is not an integer lands in the catch.
					p.giveExpLevels(Integer.parseInt(args[0]));
					p.sendMessage(Main.prefix + "§6You now have §c" + p.getLevel());
				} catch (NumberFormatException e) {
					p.sendMessage(Main.prefix + "§cPlease use /exp <number>");
				}
			} else{
				p.sendMessage(Main.prefix + "§cPlease use /exp <number>");
			}
		} else{
			p.sendMessage(Main.noperm);
		}
		
		return false;
	}

}
