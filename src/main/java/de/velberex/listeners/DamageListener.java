/*
 * Players in god mode take no damage.
 */
package de.velberex.listeners;

import de.velberex.main.API;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Every damage event to a player whose name API.isGod accepts is cancelled, whatever its cause;
 * damage to other entities is left alone.
 */
public class DamageListener implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (API.isGod(p.getName())) {
				e.setCancelled(true);
			}
		}
	}
}
