/*
 * Gives out a stick named "Minigun" and arrow stacks named "Minigun-Ammo", and turns right-clicks
 * with that stick into delayed shots. Players outside adventure and survival mode shoot without
 * ammo; in those two modes each shot takes one arrow from inventory index 8, the last hotbar slot,
 * which the messages call slot 9. The listener recognises both items only by rebuilding them and
 * comparing name, lore or the whole stack, so the strings used by the command and by the handlers
 * must stay identical.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MinigunCMD implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("basics.minigun")){
				// The name and lore here must match the reference stick rebuilt in onMinigun, or
				// the stick will not fire.
				if(args.length == 0){
					ItemStack stick = new ItemStack(Material.STICK);
					ItemMeta meta = stick.getItemMeta();
					meta.setDisplayName("§5§lMinigun");
					meta.setLore(Arrays.asList(
							"§5Just hold right mouse button"
							));
					stick.setItemMeta(meta);
					p.getInventory().addItem(stick);
				}
				if(args.length == 1){
					// Conversion runs only in adventure or survival, the modes where ammo is
					// consumed.
					if(p.getGameMode().equals(GameMode.ADVENTURE) || p.getGameMode().equals(GameMode.SURVIVAL)){
						if(args[0].equalsIgnoreCase("getammo")){
							if(p.getItemInHand() != null && p.getItemInHand().getType().equals(Material.ARROW)){
								ItemStack held = p.getItemInHand();
								int amount = held.getAmount();
								// Keeps the held amount, so 20 plain arrows become 20 named ammo
								// arrows in the same hand slot.
								ItemStack ammo = new ItemStack(Material.ARROW, amount);
								ItemMeta ammoMeta = ammo.getItemMeta();
								ammoMeta.setDisplayName("§5§lMinigun-Ammo");
								ammoMeta.setLore(Arrays.asList(
										"§5Put me in slot 9!"
										));
								ammo.setItemMeta(ammoMeta);
								p.getInventory().setItemInHand(ammo);
							}else{
								API.msgHim(p, Main.prefix + "§cYou need arrows in your hand to change them into §5§lMinigun-Ammo§r§c!");
							}
						}
					}
					if(args[0].equalsIgnoreCase("ammo")){
						if(p.hasPermission("basics.minigun.cheatammo")){
							ItemStack ammo = new ItemStack(Material.ARROW, 64);
							ItemMeta ammoMeta = ammo.getItemMeta();
							ammoMeta.setDisplayName("§5§lMinigun-Ammo");
							ammoMeta.setLore(Arrays.asList(
									"§5Put me in slot 9!"
									));
							ammo.setItemMeta(ammoMeta);
							// Index 8 is where onMinigun looks for ammo; if it is occupied, the 64
							// arrows go wherever addItem places them.
							if(p.getInventory().getItem(8) == null){
								p.getInventory().setItem(8, ammo);
							}else{
								p.getInventory().addItem(ammo);
							}
						}
					}
				}
			}else{
				API.noPermissions(sender);
			}
		}
		return false;
	}
	
	
	@EventHandler
	public void onMinigun(PlayerInteractEvent e){
		Player p = e.getPlayer();
		ItemStack stick = new ItemStack(Material.STICK);
		ItemMeta meta = stick.getItemMeta();
		meta.setDisplayName("§5§lMinigun");
		meta.setLore(Arrays.asList(
				"§5Just hold right mouse button"
				));
		stick.setItemMeta(meta);
		// ItemStack.equals compares amount as well as type and meta, so only a stack of exactly
		// one minigun stick fires.
		if(e.getItem() != null && !e.getItem().equals(Material.AIR) && e.getItem().equals(stick)){
			if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				// Cancelling keeps the right-click from also acting on the clicked block.
				e.setCancelled(true);
				if(!p.getGameMode().equals(GameMode.ADVENTURE) && !p.getGameMode().equals(GameMode.SURVIVAL)){
					// Creative and spectator players fire after 5 ticks and spend no ammo.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
						@Override
						public void run() {
								API.shoot(p, Arrow.class, 6.0);
						}
					}, 5L);
				}else{
					if(p.getInventory().getItem(8) != null && p.getInventory().getItem(8).hasItemMeta()){
						final ItemStack ammo = p.getInventory().getItem(8);
						ItemMeta ammoMeta = ammo.getItemMeta();
						ammoMeta.setDisplayName("§5§lMinigun-Ammo");
						ammoMeta.setLore(Arrays.asList(
								"§5Put me in slot 9!"
								));
						
						// Either an exact meta match or just the display name is accepted, so ammo
						// whose lore differs still counts when the name matches.
						if(p.getInventory().getItem(8).getItemMeta().equals(ammoMeta) || "§5§lMinigun-Ammo".equals(p.getInventory().getItem(8).getItemMeta().getDisplayName())){
							// The arrow is taken at click time, before the delayed shot: 3 arrows
							// leave 2. When this reaches 0 the task below clears the slot instead
							// of writing back an empty stack.
							final int arrows = ammo.getAmount()-1;
							ammo.setAmount(arrows);
							Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
								@Override
								public void run() {
									API.shoot(p, Arrow.class, 6.0);
									// ammo is the same stack already set to the reduced amount, so
									// writing it back keeps the new count.
									p.getInventory().setItem(8, arrows > 0 ? ammo : null);
								}
							}, 10L);
						}else{
							API.msgHim(p, Main.prefix + "§cYou need §5§lMinigun-Ammo§r §cin slot 9 to shoot!");
						}
					}else{
						API.msgHim(p, Main.prefix + "§cYou need §5§lMinigun-Ammo§r §cin slot 9 to shoot!");
					}
				}
			}
		}
	}
	
	/**
	 * Cancels pickup only for a stack equal to one arrow named "Test"; every other item is picked
	 * up normally.
	 */
	@EventHandler
	public void onPickUpArrow(PlayerPickupItemEvent e){
		ItemStack arrow = new ItemStack(Material.ARROW);
		ItemMeta arrowMeta = arrow.getItemMeta();
		arrowMeta.setDisplayName("Test");
		arrow.setItemMeta(arrowMeta);
		if(e.getItem().getItemStack().equals(arrow)){
			e.setCancelled(true);
		}
	}
}
