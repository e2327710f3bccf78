/*
 * Gives a player holding basics.gui one watch item named Player-Teleporter; console senders are
 * ignored.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TpGuiCMD implements CommandExecutor{

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;
        if(p.hasPermission("basics.gui")){
            // Each call adds another watch; nothing checks whether the player already holds one.
            ItemStack uhr = new ItemStack(Material.WATCH, 1);
            ItemMeta meta = uhr.getItemMeta();
            meta.setDisplayName("§6§lPlayer-Teleporter");
            uhr.setItemMeta(meta);
            p.getInventory().addItem(uhr);
        } else {
            sender.sendMessage(Main.noperm);
        }
        return false;
    }
    
}
