/*
 * The Player-Teleporter watch from /gui and /staff: right-clicking it opens a menu with a head for
 * each other online player, and clicking a head teleports the clicker to that player.
 */
package de.velberex.listeners;

import de.velberex.main.API;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The two handlers share TITLE. onInteract accepts only a watch named TITLE, then builds a 54-slot
 * inventory with that title, holding one head per online player other than the clicker. onClick
 * recognises the menu by the same name and cancels every click in it, so no head can be taken out.
 * A head is turned back into a player by its colour-stripped display name, which onInteract set to
 * that player's name. If that player has left in the meantime, API.PlayerNotFoundException reports
 * it; either way the menu closes. With more than 54 other players, addItem leaves the extra heads
 * out.
 */
public class Teleport implements Listener {

	private static final String TITLE = "§6§lPlayer-Teleporter";

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && item != null
				&& item.getType() == Material.WATCH && item.hasItemMeta() && TITLE.equals(item.getItemMeta().getDisplayName())) {
			Player p = e.getPlayer();
			Inventory inv = Bukkit.createInventory(null, 54, TITLE);
			for (Player ps : Bukkit.getOnlinePlayers()) {
				if (ps != p) {
					ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					SkullMeta meta = (SkullMeta) head.getItemMeta();
					meta.setOwner(ps.getName());
					meta.setDisplayName(ps.getName());
					head.setItemMeta(meta);
					inv.addItem(head);
				}
			}
			p.openInventory(inv);
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals(TITLE)) {
			e.setCancelled(true);
			ItemStack clicked = e.getCurrentItem();
			if (clicked != null && clicked.getType() == Material.SKULL_ITEM && clicked.hasItemMeta()) {
				Player p = (Player) e.getWhoClicked();
				Player target = Bukkit.getPlayer(ChatColor.stripColor(clicked.getItemMeta().getDisplayName()));
				if (target == null) {
					API.PlayerNotFoundException(p);
				} else {
					API.teleport(p, target);
				}
				p.closeInventory();
			}
		}
	}
}
