/*
 * A sign whose first line is [day] becomes a day sign for holders of basics.sign.day;
 * right-clicking it sets the time of the player's world to 0.
 */
package de.velberex.listeners;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class DaySign implements Listener {

	@EventHandler
	public void onSign(SignChangeEvent e) {
		if (e.getLine(0).equalsIgnoreCase("[day]")) {
			if (e.getPlayer().hasPermission("basics.sign.day")) {
				e.setLine(0, "§e§l[DAY]");
			} else {
				e.setLine(0, "No Permissions!");
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(0).equals("§e§l[DAY]")) {
				e.getPlayer().getWorld().setTime(0L);
			}
		}
	}
}
