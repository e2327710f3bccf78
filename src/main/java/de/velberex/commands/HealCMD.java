/*
 * Handles /heal: with no argument it heals the sender, and with one player name it heals that
 * player, each under its own permission. Healing first strips the listed harmful potion effects,
 * then sets health to 20. When another player is healed, both that player and the sender get a
 * message.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class HealCMD implements CommandExecutor {
	       
    /**
     * Names must match potion effect type names, because removeAllNegativePotions compares them
     * case-insensitively against getType().getName().
     */
    public enum NegativeEffects {
        CONFUSION,
        HARM,
        HUNGER,
        POISON,
        SLOW_DIGGING,
        SLOW,
        WEAKNESS,
        WITHER
    }
 
    public void removeAllNegativePotions(Player player) {
        // Each active effect is checked against every listed name, so an active POISON effect
        // matches and that effect type is removed from the player.
        for (PotionEffect ef : player.getActivePotionEffects()) {
            for (NegativeEffects bad : NegativeEffects.values()) {
                if (ef.getType().getName().equalsIgnoreCase(bad.name())) {
                player.removePotionEffect(ef.getType());
                }
            }
        }
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		if(cmd.getName().equalsIgnoreCase("heal")) {
			if(args.length == 0){
				if(sender.hasPermission("basics.heal")) {
					if(!(sender instanceof Player)) {
						return false;
					}
					Player p = (Player) sender;
					removeAllNegativePotions(p);
					Bukkit.getPlayer(sender.getName()).setHealth(20);
					sender.sendMessage(Main.prefix + "§6You were healed!");
				}else{
					sender.sendMessage(Main.noperm);
				}
			}else if(args.length == 1){
				if(sender.hasPermission("basics.heal.others")) {
					if(Bukkit.getPlayer(args[0]) == null) {
						API.PlayerNotFoundException(sender);
						return true;
					}
					removeAllNegativePotions(Bukkit.getPlayer(args[0]));
					Bukkit.getPlayer(args[0]).setHealth(20);
					Bukkit.getPlayer(args[0]).sendMessage(Main.prefix+"§6You were healed by §3"+ sender.getName()+"§6!");
					sender.sendMessage(Main.prefix + "§6You have healed §2"+ args[0]+"§6!");
				}else{
					sender.sendMessage(Main.noperm);
				}
			}else{
				sender.sendMessage(Main.prefix +"§c/heal <Player>");
			}
		}
		return true;
	}	
}
