/*
 * Opens a crafting table screen for a player with basics.workbench and plays the chest-open sound
 * at their position; any argument prints the usage hint instead.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorkbenchCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player)sender;
		Location loc = p.getLocation();
		
		if (p.hasPermission("basics.workbench")) {
			if(args.length == 0) {
				// Passing true forces the screen open even though no crafting table block stands
				// at loc.
				p.openWorkbench(loc, true);
				p.playSound(loc, Sound.CHEST_OPEN, 1, 1);
			}
			else {
				sender.sendMessage(Main.prefix+"§c/workbench");
			}
		}else {
			sender.sendMessage(Main.noperm);}
		return false;
	}

}
