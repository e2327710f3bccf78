/*
 * A player who treads on a stone pressure plate is launched forwards and upwards.
 */
package de.velberex.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Launchpad implements Listener {

	@EventHandler
	public void onStep(PlayerInteractEvent e) {
		if (e.getAction() == Action.PHYSICAL && e.getClickedBlock().getType() == Material.STONE_PLATE) {
			Player p = e.getPlayer();
			p.setVelocity(p.getLocation().getDirection().multiply(2.0).setY(1.0));
		}
	}
}
