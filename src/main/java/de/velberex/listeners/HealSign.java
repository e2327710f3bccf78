/*
 * A sign whose first line is [heal] becomes a heal sign for holders of basics.sign.heal;
 * right-clicking it heals the player.
 */
package de.velberex.listeners;

import de.velberex.main.API;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class HealSign implements Listener {

	@EventHandler
	public void onSign(SignChangeEvent e) {
		if (e.getLine(0).equalsIgnoreCase("[heal]")) {
			if (e.getPlayer().hasPermission("basics.sign.heal")) {
				e.setLine(0, "§a§l[HEAL]");
			} else {
				e.setLine(0, "No Permissions!");
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if (s.getLine(0).equals("§a§l[HEAL]")) {
				API.heal(e.getPlayer());
			}
		}
	}
}
