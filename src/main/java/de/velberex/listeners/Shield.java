/*
 * The VIP-Shield from /shield: right-clicking it throws nothing, and while its holder moves,
 * other players within 3 blocks are pushed away from the holder.
 */
package de.velberex.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * isShield matches on type and exact coloured display name, so any eye of ender renamed to the
 * same text counts. Each move event of a holder recomputes the push for every player within 3
 * blocks: the direction from holder to neighbour is normalised, scaled to 1.5 and given a Y of
 * 0.5. For example, a player 2 blocks east of the holder is pushed east at 1.5. Mobs and other
 * non-player entities are not pushed.
 */
public class Shield implements Listener {

	private boolean isShield(ItemStack item) {
		return item != null && item.getType() == Material.EYE_OF_ENDER && item.hasItemMeta()
				&& "§6§lVIP-Shield".equals(item.getItemMeta().getDisplayName());
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && isShield(e.getItem())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (isShield(p.getItemInHand())) {
			for (Entity en : p.getNearbyEntities(3.0, 3.0, 3.0)) {
				if (en instanceof Player) {
					en.setVelocity(en.getLocation().toVector().subtract(p.getLocation().toVector()).normalize().multiply(1.5).setY(0.5));
				}
			}
		}
	}
}
