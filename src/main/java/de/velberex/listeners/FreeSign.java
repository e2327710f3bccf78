/*
 * Turns signs into free-item dispensers. When a player with permission writes "[free]" on the
 * first line, it becomes a green bold "[FREE]" marker. Right-clicking such a sign opens a 9-slot
 * inventory with three stacks of 64 of the item whose numeric ID is on line two, optionally
 * followed by ":data". onSign only rewrites the marker; onInteract parses line two into the shared
 * ID and subID fields and then builds the inventory.
 */
package de.velberex.listeners;

import org.bukkit.Bukkit;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class FreeSign implements Listener
{
	/**
	 * These fields are shared across calls and are reassigned by each successful parse before they
	 * are used.
	 */
	int ID = 0;
	int subID = 0;

	@EventHandler
	public void onSign(SignChangeEvent e)
	{
		Player p = e.getPlayer();
		if (p.hasPermission("basics.sign.free"))
		{
			if (e.getLine(0).equalsIgnoreCase("[free]"))
			{
				e.setLine(0, "§a§l[FREE]");
			}
		}
		else
		{
			// Players without basics.sign.free get the line replaced with a notice instead of the
			// marker.
			if (e.getLine(0).equalsIgnoreCase("[free]"))
			{
				e.setLine(0, "No Permissions!");
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			if (e.getClickedBlock().getState() instanceof Sign)
			{
				Sign s = (Sign) e.getClickedBlock().getState();
				// This is an exact match including colour codes, the same form onSign writes.
				if (s.getLine(0).equals("§a§l[FREE]"))
				{
					// An empty second line is filled with "1" plus a note, and the sign is
					// updated, so from then on it opens ID 1.
					if (s.getLine(1).isEmpty())
					{
						s.setLine(1, "1");
						s.setLine(2, "§cTo fix problems");
						s.setLine(3, "§cThe 1 was added");
						s.update();
					}
					// Second line holds "id" or "id:data"; a sign with anything else opens nothing
					try
					{
						if (s.getLine(1).contains(":"))
						{
							// For example, "35:14" gives ID 35 and subID 14. "5:" splits into one
							// element, so reading the second element fails, the exception is
							// caught and no inventory opens.
							String[] array = s.getLine(1).split(":");
							this.ID = Integer.valueOf(array[0]);
							this.subID = Integer.valueOf(array[1]);
						}
						else
						{
							this.ID = Integer.valueOf(s.getLine(1));
							this.subID = 0;
						}
					}
					catch (NumberFormatException | ArrayIndexOutOfBoundsException ex)
					{
						return;
					}
					Inventory inv = Bukkit.createInventory(null, 9, "§6§lFREE");
					ItemStack item = new ItemStack(ID, 64, (short) subID);
					// Slots 2, 4 and 6 all receive the same stack.
					inv.setItem(2, item);
					inv.setItem(4, item);
					inv.setItem(6, item);
					p.openInventory(inv);
				}
			}
		}
	}
}
