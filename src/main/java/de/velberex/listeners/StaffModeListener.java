/*
 * Implements the staff-mode hotbar tools and the vanish rules. Right-clicking specially named
 * items switches game mode, toggles vanish, opens an admin menu or arms a temporary sword, and
 * clicks in the menus that follow heal, kick, toggle flight or toggle god mode. Each tool is
 * recognised by comparing the held or clicked stack with a freshly built copy, so names, lore and
 * data values here must stay identical to wherever those items are handed out. State is shared
 * through the StaffModeCMD sets vanishps, hackerRecker and flying and through the API flags. The
 * remaining handlers cancel block, item, targeting and hunger events for vanished or god-mode
 * players.
 */
package de.velberex.listeners;

import de.velberex.commands.StaffModeCMD;
import de.velberex.main.API;
import de.velberex.main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StaffModeListener implements Listener {

	/**
	 * Cancels every inventory click by a player the API reports as vanished; onInventoryClick also
	 * receives this event and still runs its menu actions.
	 */
	@EventHandler
	public void onVanishedClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (API.isVanished(p)) {
			e.setCancelled(true);
		}
	}

	/**
	 * Runs at HIGHEST priority, so its cancellations come after lower-priority handlers. Only
	 * right clicks are handled. Each tool block checks the held material first, then the
	 * permission, then exact item equality, so a player without the permission who right-clicks
	 * any diamond sword, ink sack, nether star or bedrock gets the no-permission response.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInteract(PlayerInteractEvent e) {
		if (e.getPlayer() != null) {
			Player p = e.getPlayer();
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (e.getMaterial().equals(Material.DIAMOND_SWORD) && !e.getMaterial().equals(Material.AIR)) {
					if (p.hasPermission("basics.staff")) {
						// The held stack must equal this unenchanted sword exactly (type, amount,
						// name and lore). The enchanted copy put in slot 6 below therefore no
						// longer matches and cannot retrigger the effect while it runs.
						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta swordMeta = sword.getItemMeta();
						swordMeta.setDisplayName("§4§lHacker Recker");
						swordMeta.setLore(Arrays.asList("If the durability isn't normal, just do /staff"));
						sword.setItemMeta(swordMeta);
						if (e.getItem().equals(sword)) {
							e.setCancelled(true);
							API.setHackerReckerInv(p);
							ItemStack sword1 = new ItemStack(Material.DIAMOND_SWORD);
							ItemMeta swordMeta1 = sword1.getItemMeta();
							swordMeta1.setDisplayName("§4§lHacker Recker");
							swordMeta1.setLore(Arrays.asList("If the durability isn't normal, just do /staff"));
							// Sharpness level 100; the third argument lets the meta go past the
							// enchantment's normal maximum.
							swordMeta1.addEnchant(Enchantment.DAMAGE_ALL, 100, true);
							sword1.setItemMeta(swordMeta1);
							p.getInventory().setItem(6, sword1);
							// Membership in hackerRecker blocks item drops in onDrop until the
							// scheduled task removes the player.
							StaffModeCMD.hackerRecker.add(p);
							// Amplifier 9 is Strength level 10, lasting 220 ticks (11 seconds at
							// 20 ticks per second), so the effect outlasts the 200-tick restore
							// below.
							PotionEffect strength = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 220, 9, true);
							p.addPotionEffect(strength, true);
							// Restore the staff inventory after 200 ticks
							Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {

								@Override
								public void run() {
									// Runs once on the main thread 200 ticks (10 seconds) later:
									// resets the inventory, re-runs /staff to hand the staff items
									// out again, and only then lifts the drop lock.
									API.resetInv(p);
									p.performCommand("staff");
									StaffModeCMD.hackerRecker.remove(p);
								}

							}, 200L);
						}
					} else {
						API.noPermissions(p);
					}
				}
				if (e.getMaterial().equals(Material.INK_SACK) && !e.getMaterial().equals(Material.AIR)) {
					if (p.hasPermission("basics.staff")) {
						// Data value 1 is the dye shown while visible and 10 the one shown while
						// vanished; slot 2 always holds whichever one the next click should use.
						ItemStack rot = new ItemStack(Material.INK_SACK, 1, (short) 1);
						ItemMeta rotMeta = rot.getItemMeta();
						rotMeta.setDisplayName("§aToggle to INVISIBLE");
						rot.setItemMeta(rotMeta);
						ItemStack green = new ItemStack(Material.INK_SACK, 1, (short) 10);
						ItemMeta greenMeta = rot.getItemMeta();
						greenMeta.setDisplayName("§cToggle to VISIBLE");
						green.setItemMeta(greenMeta);
						// Neither comparison matches an ink sack with another name or amount, so
						// ordinary dye is left alone.
						if (e.getItem().equals(rot)) {
							StaffModeCMD.vanishps.add(p);
							p.setCustomName("VANISHED" + p.getName());
							p.getInventory().setItem(2, green);
							// Players holding basics.vanish.see keep seeing the vanished player;
							// onJoin applies the hiding to players who join later.
							for (Player others : Bukkit.getOnlinePlayers()) {
								if (!others.hasPermission("basics.vanish.see")) {
									others.hidePlayer(p);
								}
							}
							p.sendMessage(Main.prefix + "§aYou are now §lINVISIBLE");
						} else if (e.getItem().equals(green)) {
							StaffModeCMD.vanishps.remove(p);
							p.setCustomName(p.getName());
							p.getInventory().setItem(2, rot);
							// Unvanishing shows the player to everyone, including those who could
							// already see them.
							for (Player others : Bukkit.getOnlinePlayers()) {
								others.showPlayer(p);
							}
							p.sendMessage(Main.prefix + "§cYou are now §lVISIBLE");
						}
					} else {
						API.noPermissions(p);
					}
				}
				// The star's name announces the mode it switches to, cycling creative, spectator,
				// survival and back; for example, clicking the creative star sets CREATIVE and
				// puts the spectator star in slot 4.
				if (e.getMaterial().equals(Material.NETHER_STAR) && !e.getMaterial().equals(Material.AIR)) {
					if (p.hasPermission("basics.gamemode")) {
						e.setCancelled(true);
						ItemStack survival = new ItemStack(Material.NETHER_STAR);
						ItemMeta survivalMeta = survival.getItemMeta();
						survivalMeta.setDisplayName("§7Change to §csurvival");
						survival.setItemMeta(survivalMeta);
						ItemStack creative = new ItemStack(Material.NETHER_STAR);
						ItemMeta creativeMeta = creative.getItemMeta();
						creativeMeta.setDisplayName("§7Change to §ccreative");
						creative.setItemMeta(creativeMeta);
						ItemStack spectator = new ItemStack(Material.NETHER_STAR);
						ItemMeta spectatorMeta = spectator.getItemMeta();
						spectatorMeta.setDisplayName("§7Change to §cspectator");
						spectator.setItemMeta(spectatorMeta);
						if (e.getItem().equals(creative)) {
							p.setGameMode(GameMode.CREATIVE);
							p.getInventory().setItem(4, spectator);
						} else if (e.getItem().equals(spectator)) {
							// From spectator the survival star stays in slot 4, and
							// onInventoryClick catches clicks on it there.
							p.sendMessage(Main.prefix + "§6To switch your gamemode just click on a block");
							p.sendMessage(Main.prefix + "§6or open your Inventory and click on the netherstar");
							p.setGameMode(GameMode.SPECTATOR);
							p.getInventory().setItem(4, survival);
						} else if (e.getItem().equals(survival)) {
							p.setGameMode(GameMode.SURVIVAL);
							p.getInventory().setItem(4, creative);
						}
					} else {
						API.noPermissions(p);
					}
				}
				if (e.getMaterial().equals(Material.BEDROCK) && !e.getMaterial().equals(Material.AIR)) {
					if (p.hasPermission("basics.admingui")) {
						e.setCancelled(true);
						ItemStack admingui = new ItemStack(Material.BEDROCK);
						ItemMeta adminguiMeta = admingui.getItemMeta();
						adminguiMeta.setDisplayName("§2§lAdmin-GUI");
						admingui.setItemMeta(adminguiMeta);
						if (e.getItem().equals(admingui)) {
							// A 27-slot (three-row) menu; onInventoryClick recognises it only by
							// this title, so the two strings must match.
							Inventory adminguiInv = Bukkit.createInventory(null, 27, "§2§lAdmin-GUI");
							ItemStack pilzsuppe = new ItemStack(Material.MUSHROOM_SOUP);
							ItemMeta pilzsuppeMeta = pilzsuppe.getItemMeta();
							pilzsuppeMeta.setDisplayName("§aHeal a player");
							pilzsuppe.setItemMeta(pilzsuppeMeta);
							ItemStack feather = new ItemStack(Material.FEATHER);
							ItemMeta featherMeta = feather.getItemMeta();
							featherMeta.setDisplayName("§7Toggle §3§lfly");
							feather.setItemMeta(featherMeta);
							// Data value 3 makes a player head; the owner sets whose skin it
							// shows.
							ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
							skullMeta.setDisplayName("§3Kick a player");
							skullMeta.setOwner("SampleStaffer");
							skull.setItemMeta(skullMeta);
							ItemStack barrier = new ItemStack(Material.BARRIER);
							ItemMeta barrierMeta = barrier.getItemMeta();
							barrierMeta.setDisplayName("§7Toggle your §cgodmode");
							barrier.setItemMeta(barrierMeta);
							adminguiInv.clear();
							adminguiInv.setItem(4, pilzsuppe);
							adminguiInv.setItem(11, feather);
							adminguiInv.setItem(15, skull);
							adminguiInv.setItem(22, barrier);
							p.openInventory(adminguiInv);
						}
					} else {
						API.noPermissions(p);
					}
				}
			}
		}
	}

	/**
	 * Builds the comparison items and two empty target menus on every click, then routes by the
	 * open inventory's title. The getSlot() == getRawSlot() checks hold for clicks in the top
	 * menu, where local and raw indices coincide, and fail for clicks in the player's own
	 * inventory below it.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (e.getWhoClicked() != null) {
			Player p = (Player) e.getWhoClicked();
			if (p.hasPermission("basics.staff")) {
				Inventory inventory = e.getInventory();
				ItemStack clicked = e.getCurrentItem();
				Inventory kickInv = Bukkit.createInventory(null, 54, "§3Kick-GUI");
				Inventory healInv = Bukkit.createInventory(null, 36, "§aHeal-GUI");
				ItemStack survival = new ItemStack(Material.NETHER_STAR);
				ItemMeta survivalMeta = survival.getItemMeta();
				survivalMeta.setDisplayName("§7Change to §csurvival");
				survival.setItemMeta(survivalMeta);
				ItemStack creative = new ItemStack(Material.NETHER_STAR);
				ItemMeta creativeMeta = creative.getItemMeta();
				creativeMeta.setDisplayName("§7Change to §ccreative");
				creative.setItemMeta(creativeMeta);
				ItemStack spectator = new ItemStack(Material.NETHER_STAR);
				ItemMeta spectatorMeta = spectator.getItemMeta();
				spectatorMeta.setDisplayName("§7Change to §cspectator");
				spectator.setItemMeta(spectatorMeta);
				// Two ways back out of spectator mode: right-clicking the survival star anywhere,
				// or any click on it while the player's own inventory is the open one.
				if (p.getGameMode() == GameMode.SPECTATOR && e.isRightClick()) {
					if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().equals(survival)) {
						p.setGameMode(GameMode.SURVIVAL);
						p.getInventory().setItem(4, creative);
					}
				}
				if (p.getGameMode() == GameMode.SPECTATOR && e.getInventory().getHolder().equals(p)) {
					if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().equals(survival)) {
						p.setGameMode(GameMode.SURVIVAL);
						p.getInventory().setItem(4, creative);
					}
				}
				// Clicks in the admin menu's top part are cancelled so its icons cannot be taken
				// out.
				if (e.getInventory().getName().equalsIgnoreCase("§2§lAdmin-GUI")) {
					if (e.getSlot() == e.getRawSlot()) {
						e.setCancelled(true);
						if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {

							ItemStack pilzsuppe = new ItemStack(Material.MUSHROOM_SOUP);
							ItemMeta pilzsuppeMeta = pilzsuppe.getItemMeta();
							pilzsuppeMeta.setDisplayName("§aHeal a player");
							pilzsuppe.setItemMeta(pilzsuppeMeta);
							// The heal menu gets one head per online player, named with format
							// codes that the Heal-GUI branch strips off to recover the name.
							if (e.getCurrentItem().equals(pilzsuppe)) {
								p.closeInventory();
								for (Player ps : Bukkit.getOnlinePlayers()) {
									ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
									SkullMeta meta = (SkullMeta) item.getItemMeta();
									meta.setDisplayName("§r§l§o" + ps.getName());
									meta.setOwner(ps.getName());
									item.setItemMeta(meta);
									healInv.addItem(item);
								}
								p.openInventory(healInv);
							}
							ItemStack feather = new ItemStack(Material.FEATHER);
							ItemMeta featherMeta = feather.getItemMeta();
							featherMeta.setDisplayName("§7Toggle §3§lfly");
							feather.setItemMeta(featherMeta);
							if (e.getCurrentItem().equals(feather)) {
								// The flying set, not the player's current flight state, decides
								// which way the toggle goes.
								if (!StaffModeCMD.flying.contains(p)) {
									StaffModeCMD.flying.add(p);
									p.setAllowFlight(true);
									p.setFlying(true);
									API.msgHim(p, Main.prefix + "§6Set fly mode to §cenabled!");
									p.closeInventory();
								} else if (StaffModeCMD.flying.contains(p)) {
									StaffModeCMD.flying.remove(p);
									p.setAllowFlight(false);
									p.setFlying(false);
									API.msgHim(p, Main.prefix + "§6Set fly mode to §cdisabled!");
									p.closeInventory();
								}
							}
							ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
							skullMeta.setOwner("SampleStaffer");
							skullMeta.setDisplayName("§3Kick a player");
							skull.setItemMeta(skullMeta);
							// Matches any head that has meta, not only the Kick a player head
							// built above; staff players are left out of the kick list.
							if (clicked.hasItemMeta() && clicked.getType().equals(Material.SKULL_ITEM)) {
								for (Player ps : Bukkit.getOnlinePlayers()) {
									ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
									SkullMeta meta = (SkullMeta) item.getItemMeta();
									meta.setDisplayName("§r§l§o" + ps.getName());
									meta.setOwner(ps.getName());
									item.setItemMeta(meta);
									if (!ps.hasPermission("basics.staff")) {
										kickInv.addItem(item);
									}
								}
								p.openInventory(kickInv);
							}
							ItemStack barrier = new ItemStack(Material.BARRIER);
							ItemMeta barrierMeta = barrier.getItemMeta();
							barrierMeta.setDisplayName("§7Toggle your §cgodmode");
							barrier.setItemMeta(barrierMeta);
							if (clicked.hasItemMeta() && clicked.equals(barrier) ) {
								// God mode is looked up by player name but set through the Player
								// object.
								if (API.isGod(p.getName())) {
									API.setGod(p, false);
									p.sendMessage(Main.prefix + "§6You have set your godmode to §cdisabled§6!");
								} else {
									API.setGod(p, true);
									p.sendMessage(Main.prefix + "§6You have set your godmode to §cenabled§6!");
								}
								p.closeInventory();
							}
						}
					}
				} else if (e.getInventory().getName().equalsIgnoreCase("§aHeal-GUI")) {
					if (e.getSlot() == e.getRawSlot()) {
						e.setCancelled(true);
						if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
							e.setCancelled(true);
							// A display name of "§r§l§oBuilder" strips to "Builder", which
							// getPlayerExact looks up; if that player has left since the menu
							// opened, nothing happens.
							String pname = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
							Player pp = Bukkit.getPlayerExact(pname);
							if (pp != null) {
								// 20 health and 20 food are a player's default maximums.
								pp.setHealth(20);
								pp.setFoodLevel(20);
								p.sendMessage(Main.prefix + "§6You have healed §2" + pp.getName() + "§6!");
								pp.sendMessage(Main.prefix + "§6You were healed by §3" + p.getName() + "§6!");
								p.closeInventory();
							}
						}
					}
				} else if (inventory.getName().equals(kickInv.getName())) {
					if (e.getSlot() == e.getRawSlot()) {
						e.setCancelled(true);
						if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
							String pname = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
							Player pp = Bukkit.getPlayerExact(pname);
							if (pp != null) {
								pp.kickPlayer("§cYou were kicked by " + p.getName());
							}
						}
					} else {
						// Clicks in the player's own inventory under the kick menu are explicitly
						// allowed.
						e.setCancelled(false);
					}
				}
			}

		}
	}

	/**
	 * Brings a joining player's view in line with vanishps: every vanished player is hidden from
	 * them and every other player shown, then the API flag is set from their own membership. This
	 * hiding does not check basics.vanish.see.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		for (Player ps : Bukkit.getOnlinePlayers()) {
			if (StaffModeCMD.vanishps.contains(ps)) {
				p.hidePlayer(ps);
			} else if (!StaffModeCMD.vanishps.contains(ps)) {
				p.showPlayer(ps);
			}
		}
		if (StaffModeCMD.vanishps.contains(p)) {
			API.setVanished(p, true);
		} else if (!StaffModeCMD.vanishps.contains(p)) {
			API.setVanished(p, false);
		}
	}

	/**
	 * Stops mobs targeting vanished players; the instanceof test already rules out a null target.
	 */
	@EventHandler
	public void onGetTarget(EntityTargetEvent e) {
		try {
			if (e.getTarget() instanceof Player) {
				if (e.getTarget() != null) {
					Player p = (Player) e.getTarget();
					if (API.isVanished(p)) {
						e.setCancelled(true);
					}
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Vanished players cannot break blocks; the following handlers apply the same rule to placing,
	 * picking up and dropping.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.getPlayer() != null) {
			Player p = e.getPlayer();
			if (API.isVanished(p)) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		if (e.getPlayer() != null) {
			Player p = e.getPlayer();
			if (API.isVanished(p)) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e) {
		if (e.getPlayer() != null) {
			Player p = e.getPlayer();
			if (API.isVanished(p)) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (e.getPlayer() != null) {
			Player p = e.getPlayer();
			if (API.isVanished(p)) {
				e.setCancelled(true);
			}
			// Drops are also blocked while the Hacker Recker effect runs, so the enchanted sword
			// cannot leave the inventory before the scheduled reset.
			if (StaffModeCMD.hackerRecker.contains(p)) {
				e.setCancelled(true);
			}
		}
	}

	/**
	 * For god-mode players the food level never changes, up or down.
	 */
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (API.isGod(p.getName())) {
				e.setCancelled(true);
			}
		}
	}
}
