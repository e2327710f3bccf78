/*
 * Handles a give command that builds an item stack from chat arguments and adds it to a named
 * online player's inventory. API.isEnglish() first picks English or German replies. The
 * basics.give permission is then checked. The argument count selects one of six shapes: player and
 * numeric material ID, then amount, display name, one lore line, enchantment name and enchantment
 * level, each count adding one field to the shape before it. Every shape resolves the player
 * first, then builds the item inside a try block whose catch answers with the usage text; the two
 * language halves run the same steps and differ in the messages they send.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Implements Bukkit's CommandExecutor and keeps no fields, so each call works only from the sender
 * and the argument array it is given.
 */
public class GiveCMD implements CommandExecutor {
	
	/**
	 * Returns false when the named player cannot be found or the enchantment name is unknown.
	 * Every other path returns true, including usage and permission replies and errors caught
	 * while building the item. Bukkit treats a false return as misuse of the command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This lookup only gives target a starting value. Each argument-count branch reassigns it
		// from args[0] before using it, and with fewer than two or more than seven arguments
		// target is never read.
		Player target = Bukkit.getPlayer("Notch");
		// Everything under this branch answers in English; the else branch below holds the German
		// replies for the same steps.
		if(API.isEnglish()) {
			// The permission is checked before the argument count, so a sender without basics.give
			// gets the no-permission reply whatever they typed.
			if(sender.hasPermission("basics.give")) {
				// Two arguments: the player name and the numeric material ID. The stack is created
				// without an amount, so ItemStack's one-argument constructor gives it an amount of
				// 1.
				if(args.length == 2) {
					try {
						// If this lookup throws, the not-found message is sent and target keeps
						// the value from the start of the method, so the null check below is what
						// decides whether the command goes on.
						target = Bukkit.getPlayer(args[0]);
					} catch(Exception ex) {
						API.PlayerNotFoundException(sender);
					}
					// Null means no online player matched args[0]. API sends the reply, and the
					// method returns before any other argument is parsed.
					if(target == null) {
						API.PlayerNotFoundException(sender);
						return false;
					}
					try {
						ItemStack item;
						// Integer.parseInt throws NumberFormatException for input such as "abc" or
						// an empty string. That exception lands in the catch below, which sends
						// the usage text, and no item is given.
						int id = Integer.parseInt(args[1]);
						// Any exception thrown while building or adding the item is handled by the
						// same catch as a parse error.
						item = new ItemStack(Material.getMaterial(id));
						// addItem returns whatever did not fit in the inventory; that result is
						// not used here.
						target.getInventory().addItem(item);
					} catch(Exception e) {
						// The usage text names all seven fields even in the shorter shapes, so
						// every shape answers a failure with the full syntax.
						sender.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
					}
				} else if(args.length == 3) {
					try {
						target = Bukkit.getPlayer(args[0]);
					} catch(Exception ex) {
						API.PlayerNotFoundException(sender);
					}
					if(target == null) {
						API.PlayerNotFoundException(sender);
						return false;
					}
					try {
						ItemStack item;
						int id = Integer.parseInt(args[1]);
						// With three arguments, args[2] becomes the stack amount; for example
						// "/give <player> <id> 16" creates one stack whose amount is 16.
						int stack = Integer.parseInt(args[2]);
						item = new ItemStack(Material.getMaterial(id), stack);
						target.getInventory().addItem(item);
					} catch(Exception e) {
						sender.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
					}
				} else if(args.length == 4) {
					try {
						target = Bukkit.getPlayer(args[0]);
					} catch(Exception ex) {
						API.PlayerNotFoundException(sender);
					}
					if(target == null) {
						API.PlayerNotFoundException(sender);
						return false;
					}
					// Underscores become spaces because chat arguments are split on spaces, so
					// "Test_Sword" becomes "Test Sword". A literal underscore therefore cannot
					// appear in the name.
					String itemname = args[3].replace("_", " ");
					try {
						ItemStack item;
						int id = Integer.parseInt(args[1]);
						int stack = Integer.parseInt(args[2]);
						item = new ItemStack(Material.getMaterial(id), stack);
						ItemMeta itemMeta = item.getItemMeta();
						// translateAlternateColorCodes turns '&' codes into Bukkit colour codes,
						// so "&bTest_Sword" shows as "Test Sword" in the colour its code selects.
						itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
						// Bukkit's getItemMeta hands out a copy, so the edited meta must be
						// written back with setItemMeta, or the name would not reach the item.
						item.setItemMeta(itemMeta);
						target.getInventory().addItem(item);
					} catch(Exception e) {
						sender.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
					}
				} else if(args.length == 5) {
					try {
						target = Bukkit.getPlayer(args[0]);
					} catch(Exception ex) {
						API.PlayerNotFoundException(sender);
					}
					if(target == null) {
						API.PlayerNotFoundException(sender);
						return false;
					}
					String itemname = args[3].replace("_", " ");
					// The lore gets the same underscore-to-space and colour translation as the
					// name, but outside the try block. It becomes a one-line lore list below.
					String lore = args[4].replace("_", " ");
					lore = ChatColor.translateAlternateColorCodes('&', lore);
					try {
						ItemStack item;
						int id = Integer.parseInt(args[1]);
						int stack = Integer.parseInt(args[2]);
						item = new ItemStack(Material.getMaterial(id), stack);
						ItemMeta itemMeta = item.getItemMeta();
						itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
						// Arrays.asList wraps the single lore string, so in this shape the item
						// gets exactly one lore line.
						itemMeta.setLore(Arrays.asList(lore));
						item.setItemMeta(itemMeta);
						target.getInventory().addItem(item);
					} catch(Exception e) {
						sender.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
					}
				} else if(args.length == 6) {
					try {
						target = Bukkit.getPlayer(args[0]);
					} catch(Exception ex) {
						API.PlayerNotFoundException(sender);
					}
					if(target == null) {
						API.PlayerNotFoundException(sender);
						return false;
					}
					// Six arguments add an enchantment. args[5] is matched case-insensitively
					// against player-facing names: "sharpness" and "SHARPNESS" both map to
					// Enchantment.DAMAGE_ALL, and "unbreaking" maps to DURABILITY.
					Enchantment ench;
					if(args[5].equalsIgnoreCase("sharpness")) {
						ench = Enchantment.DAMAGE_ALL;
					} else if(args[5].equalsIgnoreCase("aqua_affinity")) {
						ench = Enchantment.WATER_WORKER;
					} else if(args[5].equalsIgnoreCase("blast_protection")) {
						ench = Enchantment.PROTECTION_EXPLOSIONS;
					} else if(args[5].equalsIgnoreCase("depth_strider")) {
						ench = Enchantment.DEPTH_STRIDER;
					} else if(args[5].equalsIgnoreCase("efficiency")) {
						ench = Enchantment.DIG_SPEED;
					} else if(args[5].equalsIgnoreCase("feather_falling")) {
						ench = Enchantment.PROTECTION_FALL;
					} else if(args[5].equalsIgnoreCase("fire_aspect")) {
						ench = Enchantment.FIRE_ASPECT;
					} else if(args[5].equalsIgnoreCase("fire_protection")) {
						ench = Enchantment.PROTECTION_FIRE;
					} else if(args[5].equalsIgnoreCase("flame")) {
						ench = Enchantment.ARROW_FIRE;
					} else if(args[5].equalsIgnoreCase("fortune")) {
						ench = Enchantment.LUCK;
					} else if(args[5].equalsIgnoreCase("infinity")) {
						ench = Enchantment.ARROW_INFINITE;
					} else if(args[5].equalsIgnoreCase("knockback")) {
						ench = Enchantment.KNOCKBACK;
					} else if(args[5].equalsIgnoreCase("looting")) {
						ench = Enchantment.LOOT_BONUS_MOBS;
					} else if(args[5].equalsIgnoreCase("lure")) {
						ench = Enchantment.LURE;
					} else if(args[5].equalsIgnoreCase("power")) {
						ench = Enchantment.ARROW_DAMAGE;
					} else if(args[5].equalsIgnoreCase("projectile_protection")) {
						ench = Enchantment.PROTECTION_PROJECTILE;
					} else if(args[5].equalsIgnoreCase("protection")) {
						ench = Enchantment.PROTECTION_ENVIRONMENTAL;
					} else if(args[5].equalsIgnoreCase("punch")) {
						ench = Enchantment.ARROW_KNOCKBACK;
					} else if(args[5].equalsIgnoreCase("silk_touch")) {
						ench = Enchantment.SILK_TOUCH;
					} else if(args[5].equalsIgnoreCase("thorns")) {
						ench = Enchantment.THORNS;
					} else if(args[5].equalsIgnoreCase("unbreaking")) {
						ench = Enchantment.DURABILITY;
					} else {
						sender.sendMessage(Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, "
								+ "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
						return false;
					}
					String itemname = args[3].replace("_", " ");
					String lore = args[4].replace("_", " ");
					lore = ChatColor.translateAlternateColorCodes('&', lore);
					try {
						ItemStack item;
						int id = Integer.parseInt(args[1]);
						int stack = Integer.parseInt(args[2]);
						item = new ItemStack(Material.getMaterial(id), stack);
						ItemMeta itemMeta = item.getItemMeta();
						// This shape always uses level 1. The third argument, true, lets
						// addEnchant ignore the enchantment's usual maximum level.
						itemMeta.addEnchant(ench, 1, true);
						itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
						itemMeta.setLore(Arrays.asList(lore));
						item.setItemMeta(itemMeta);
						// The item is added only after every meta change is written back, so a
						// failure at any earlier step in this block gives nothing.
						target.getInventory().addItem(item);
					} catch(Exception e) {
						sender.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
					}
				} else if(args.length == 7) {
					try {
						target = Bukkit.getPlayer(args[0]);
					} catch(Exception ex) {
						API.PlayerNotFoundException(sender);
					}
					if(target == null) {
						API.PlayerNotFoundException(sender);
						return false;
					}
					// This chain repeats the six-argument mapping. The same name-to-enchantment
					// chain appears four times in this method, once per enchanting shape in each
					// language.
					Enchantment ench;
					if(args[5].equalsIgnoreCase("sharpness")) {
						ench = Enchantment.DAMAGE_ALL;
					} else if(args[5].equalsIgnoreCase("aqua_affinity")) {
						ench = Enchantment.WATER_WORKER;
					} else if(args[5].equalsIgnoreCase("blast_protection")) {
						ench = Enchantment.PROTECTION_EXPLOSIONS;
					} else if(args[5].equalsIgnoreCase("depth_strider")) {
						ench = Enchantment.DEPTH_STRIDER;
					} else if(args[5].equalsIgnoreCase("efficiency")) {
						ench = Enchantment.DIG_SPEED;
					} else if(args[5].equalsIgnoreCase("feather_falling")) {
						ench = Enchantment.PROTECTION_FALL;
					} else if(args[5].equalsIgnoreCase("fire_aspect")) {
						ench = Enchantment.FIRE_ASPECT;
					} else if(args[5].equalsIgnoreCase("fire_protection")) {
						ench = Enchantment.PROTECTION_FIRE;
					} else if(args[5].equalsIgnoreCase("flame")) {
						ench = Enchantment.ARROW_FIRE;
					} else if(args[5].equalsIgnoreCase("fortune")) {
						ench = Enchantment.LUCK;
					} else if(args[5].equalsIgnoreCase("infinity")) {
						ench = Enchantment.ARROW_INFINITE;
					} else if(args[5].equalsIgnoreCase("knockback")) {
						ench = Enchantment.KNOCKBACK;
					} else if(args[5].equalsIgnoreCase("looting")) {
						ench = Enchantment.LOOT_BONUS_MOBS;
					} else if(args[5].equalsIgnoreCase("lure")) {
						ench = Enchantment.LURE;
					} else if(args[5].equalsIgnoreCase("power")) {
						ench = Enchantment.ARROW_DAMAGE;
					} else if(args[5].equalsIgnoreCase("projectile_protection")) {
						ench = Enchantment.PROTECTION_PROJECTILE;
					} else if(args[5].equalsIgnoreCase("protection")) {
						ench = Enchantment.PROTECTION_ENVIRONMENTAL;
					} else if(args[5].equalsIgnoreCase("punch")) {
						ench = Enchantment.ARROW_KNOCKBACK;
					} else if(args[5].equalsIgnoreCase("silk_touch")) {
						ench = Enchantment.SILK_TOUCH;
					} else if(args[5].equalsIgnoreCase("thorns")) {
						ench = Enchantment.THORNS;
					} else if(args[5].equalsIgnoreCase("unbreaking")) {
						ench = Enchantment.DURABILITY;
					} else {
						sender.sendMessage(Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, "
								+ "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
						return false;
					}
					String itemname = args[3].replace("_", " ");
					String lore = args[4].replace("_", " ");
					lore = ChatColor.translateAlternateColorCodes('&', lore);
					try {
						ItemStack item;
						int id = Integer.parseInt(args[1]);
						int stack = Integer.parseInt(args[2]);
						// The level is parsed together with the ID and amount, so a non-numeric
						// level such as "five" also ends in the usage message. Example: "/give
						// <player> <id> 1 Test_Sword this_is_a_test sharpness 10" gives one item
						// named "Test Sword" with the lore "this is a test" and DAMAGE_ALL at
						// level 10.
						int level = Integer.parseInt(args[6]);
						item = new ItemStack(Material.getMaterial(id), stack);
						ItemMeta itemMeta = item.getItemMeta();
						// Because the restriction flag is true, a level above the enchantment's
						// normal maximum, such as the 10 in that example, is kept rather than
						// refused.
						itemMeta.addEnchant(ench, level, true);
						itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
						itemMeta.setLore(Arrays.asList(lore));
						item.setItemMeta(itemMeta);
						target.getInventory().addItem(item);
					} catch(Exception e) {
						sender.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
					}
				} else {
					// Any count outside two to seven, including zero, only gets the usage text,
					// and the method falls through to return true.
					sender.sendMessage(Main.prefix + "§cPlease use /give <Player> <ID> <Number> <item name (with underscores: Test_Sword if you mean Test Sword)> <item lore (with underscores: this_is_a_test)> <enchantment> <enchantment level>");
				}
			} else {
				// The English no-permission reply is the Main.noperm text sent directly, while the
				// German half asks API to send its reply.
				sender.sendMessage(Main.noperm);
			}
		} else {
			// The German half has the same argument shapes and order of steps as the English one.
			// Its replies come from the German API helpers and German usage text.
			if(!API.isEnglish()) {
				if(sender.hasPermission("basics.give")) {
					if(args.length == 2) {
						try {
							target = Bukkit.getPlayer(args[0]);
						} catch(Exception ex) {
							// German variant of the not-found reply. As in the English half,
							// target keeps its earlier value when the lookup throws, and the null
							// check below stops the command.
							API.PlayerNotFoundExceptionGerman(sender);
						}
						if(target == null) {
							API.PlayerNotFoundExceptionGerman(sender);
							return false;
						}
						try {
							ItemStack item;
							int id = Integer.parseInt(args[1]);
							item = new ItemStack(Material.getMaterial(id));
							target.getInventory().addItem(item);
						} catch(Exception e) {
							// The German usage text lists the same seven fields as the English
							// one, so both halves describe one syntax.
							sender.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> "
									+ "<Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
						}
					} else if(args.length == 3) {
						try {
							target = Bukkit.getPlayer(args[0]);
						} catch(Exception ex) {
							API.PlayerNotFoundExceptionGerman(sender);
						}
						if(target == null) {
							API.PlayerNotFoundExceptionGerman(sender);
							return false;
						}
						try {
							ItemStack item;
							int id = Integer.parseInt(args[1]);
							int stack = Integer.parseInt(args[2]);
							// The amount is passed as parsed, as in the English three-argument
							// shape.
							item = new ItemStack(Material.getMaterial(id), stack);
							target.getInventory().addItem(item);
						} catch(Exception e) {
							sender.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> "
									+ "<Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
						}
					} else if(args.length == 4) {
						try {
							target = Bukkit.getPlayer(args[0]);
						} catch(Exception ex) {
							API.PlayerNotFoundExceptionGerman(sender);
						}
						if(target == null) {
							API.PlayerNotFoundExceptionGerman(sender);
							return false;
						}
						// Names and lore use the same underscore and '&' handling as the English
						// half, so commands typed for either language build identical items.
						String itemname = args[3].replace("_", " ");
						try {
							ItemStack item;
							int id = Integer.parseInt(args[1]);
							int stack = Integer.parseInt(args[2]);
							item = new ItemStack(Material.getMaterial(id), stack);
							ItemMeta itemMeta = item.getItemMeta();
							itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
							item.setItemMeta(itemMeta);
							target.getInventory().addItem(item);
						} catch(Exception e) {
							sender.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> "
									+ "<Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
						}
					} else if(args.length == 5) {
						try {
							target = Bukkit.getPlayer(args[0]);
						} catch(Exception ex) {
							API.PlayerNotFoundExceptionGerman(sender);
						}
						if(target == null) {
							API.PlayerNotFoundExceptionGerman(sender);
							return false;
						}
						String itemname = args[3].replace("_", " ");
						String lore = args[4].replace("_", " ");
						lore = ChatColor.translateAlternateColorCodes('&', lore);
						try {
							ItemStack item;
							int id = Integer.parseInt(args[1]);
							int stack = Integer.parseInt(args[2]);
							item = new ItemStack(Material.getMaterial(id), stack);
							ItemMeta itemMeta = item.getItemMeta();
							itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
							itemMeta.setLore(Arrays.asList(lore));
							item.setItemMeta(itemMeta);
							target.getInventory().addItem(item);
						} catch(Exception e) {
							sender.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> "
									+ "<Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
						}
					} else if(args.length == 6) {
						try {
							target = Bukkit.getPlayer(args[0]);
						} catch(Exception ex) {
							API.PlayerNotFoundExceptionGerman(sender);
						}
						if(target == null) {
							API.PlayerNotFoundExceptionGerman(sender);
							return false;
						}
						Enchantment ench;
						// The accepted enchantment names are the same English words in this half;
						// only the surrounding messages change with the language.
						if(args[5].equalsIgnoreCase("sharpness")) {
							ench = Enchantment.DAMAGE_ALL;
						} else if(args[5].equalsIgnoreCase("aqua_affinity")) {
							ench = Enchantment.WATER_WORKER;
						} else if(args[5].equalsIgnoreCase("blast_protection")) {
							ench = Enchantment.PROTECTION_EXPLOSIONS;
						} else if(args[5].equalsIgnoreCase("depth_strider")) {
							ench = Enchantment.DEPTH_STRIDER;
						} else if(args[5].equalsIgnoreCase("efficiency")) {
							ench = Enchantment.DIG_SPEED;
						} else if(args[5].equalsIgnoreCase("feather_falling")) {
							ench = Enchantment.PROTECTION_FALL;
						} else if(args[5].equalsIgnoreCase("fire_aspect")) {
							ench = Enchantment.FIRE_ASPECT;
						} else if(args[5].equalsIgnoreCase("fire_protection")) {
							ench = Enchantment.PROTECTION_FIRE;
						} else if(args[5].equalsIgnoreCase("flame")) {
							ench = Enchantment.ARROW_FIRE;
						} else if(args[5].equalsIgnoreCase("fortune")) {
							ench = Enchantment.LUCK;
						} else if(args[5].equalsIgnoreCase("infinity")) {
							ench = Enchantment.ARROW_INFINITE;
						} else if(args[5].equalsIgnoreCase("knockback")) {
							ench = Enchantment.KNOCKBACK;
						} else if(args[5].equalsIgnoreCase("looting")) {
							ench = Enchantment.LOOT_BONUS_MOBS;
						} else if(args[5].equalsIgnoreCase("lure")) {
							ench = Enchantment.LURE;
						} else if(args[5].equalsIgnoreCase("power")) {
							ench = Enchantment.ARROW_DAMAGE;
						} else if(args[5].equalsIgnoreCase("projectile_protection")) {
							ench = Enchantment.PROTECTION_PROJECTILE;
						} else if(args[5].equalsIgnoreCase("protection")) {
							ench = Enchantment.PROTECTION_ENVIRONMENTAL;
						} else if(args[5].equalsIgnoreCase("punch")) {
							ench = Enchantment.ARROW_KNOCKBACK;
						} else if(args[5].equalsIgnoreCase("silk_touch")) {
							ench = Enchantment.SILK_TOUCH;
						} else if(args[5].equalsIgnoreCase("thorns")) {
							ench = Enchantment.THORNS;
						} else if(args[5].equalsIgnoreCase("unbreaking")) {
							ench = Enchantment.DURABILITY;
						} else {
							// The list of accepted names is sent in English here too, and the
							// method returns false just as the English half does.
							sender.sendMessage(Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, "
									+ "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
							return false;
						}
						String itemname = args[3].replace("_", " ");
						String lore = args[4].replace("_", " ");
						lore = ChatColor.translateAlternateColorCodes('&', lore);
						try {
							ItemStack item;
							int id = Integer.parseInt(args[1]);
							int stack = Integer.parseInt(args[2]);
							item = new ItemStack(Material.getMaterial(id), stack);
							ItemMeta itemMeta = item.getItemMeta();
							// The level is fixed at 1 here, as in the English six-argument shape,
							// with the same level-limit override.
							itemMeta.addEnchant(ench, 1, true);
							itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
							itemMeta.setLore(Arrays.asList(lore));
							item.setItemMeta(itemMeta);
							target.getInventory().addItem(item);
						} catch(Exception e) {
							sender.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> "
									+ "<Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
						}
					} else if(args.length == 7) {
						try {
							target = Bukkit.getPlayer(args[0]);
						} catch(Exception ex) {
							API.PlayerNotFoundExceptionGerman(sender);
						}
						if(target == null) {
							API.PlayerNotFoundExceptionGerman(sender);
							return false;
						}
						Enchantment ench;
						if(args[5].equalsIgnoreCase("sharpness")) {
							ench = Enchantment.DAMAGE_ALL;
						} else if(args[5].equalsIgnoreCase("aqua_affinity")) {
							ench = Enchantment.WATER_WORKER;
						} else if(args[5].equalsIgnoreCase("blast_protection")) {
							ench = Enchantment.PROTECTION_EXPLOSIONS;
						} else if(args[5].equalsIgnoreCase("depth_strider")) {
							ench = Enchantment.DEPTH_STRIDER;
						} else if(args[5].equalsIgnoreCase("efficiency")) {
							ench = Enchantment.DIG_SPEED;
						} else if(args[5].equalsIgnoreCase("feather_falling")) {
							ench = Enchantment.PROTECTION_FALL;
						} else if(args[5].equalsIgnoreCase("fire_aspect")) {
							ench = Enchantment.FIRE_ASPECT;
						} else if(args[5].equalsIgnoreCase("fire_protection")) {
							ench = Enchantment.PROTECTION_FIRE;
						} else if(args[5].equalsIgnoreCase("flame")) {
							ench = Enchantment.ARROW_FIRE;
						} else if(args[5].equalsIgnoreCase("fortune")) {
							ench = Enchantment.LUCK;
						} else if(args[5].equalsIgnoreCase("infinity")) {
							ench = Enchantment.ARROW_INFINITE;
						} else if(args[5].equalsIgnoreCase("knockback")) {
							ench = Enchantment.KNOCKBACK;
						} else if(args[5].equalsIgnoreCase("looting")) {
							ench = Enchantment.LOOT_BONUS_MOBS;
						} else if(args[5].equalsIgnoreCase("lure")) {
							ench = Enchantment.LURE;
						} else if(args[5].equalsIgnoreCase("power")) {
							ench = Enchantment.ARROW_DAMAGE;
						} else if(args[5].equalsIgnoreCase("projectile_protection")) {
							ench = Enchantment.PROTECTION_PROJECTILE;
						} else if(args[5].equalsIgnoreCase("protection")) {
							ench = Enchantment.PROTECTION_ENVIRONMENTAL;
						} else if(args[5].equalsIgnoreCase("punch")) {
							ench = Enchantment.ARROW_KNOCKBACK;
						} else if(args[5].equalsIgnoreCase("silk_touch")) {
							ench = Enchantment.SILK_TOUCH;
						} else if(args[5].equalsIgnoreCase("thorns")) {
							ench = Enchantment.THORNS;
						} else if(args[5].equalsIgnoreCase("unbreaking")) {
							ench = Enchantment.DURABILITY;
						} else {
							sender.sendMessage(Main.prefix + "§cAvailable Enchantments: sharpness, aqua_affinity, blast_protection, depth_strider, efficiency, feather_falling, fire_aspect, "
									+ "fire_protection, flame, fortune, infinity, knockback, looting, lure, power, projectile_protection, protection, punch, silk_touch, thorns, unbreaking");
							return false;
						}
						String itemname = args[3].replace("_", " ");
						String lore = args[4].replace("_", " ");
						lore = ChatColor.translateAlternateColorCodes('&', lore);
						try {
							ItemStack item;
							int id = Integer.parseInt(args[1]);
							int stack = Integer.parseInt(args[2]);
							// The level is parsed and applied as in the English seven-argument
							// shape, so a non-numeric level also ends in the usage text.
							int level = Integer.parseInt(args[6]);
							item = new ItemStack(Material.getMaterial(id), stack);
							ItemMeta itemMeta = item.getItemMeta();
							itemMeta.addEnchant(ench, level, true);
							itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemname));
							itemMeta.setLore(Arrays.asList(lore));
							item.setItemMeta(itemMeta);
							target.getInventory().addItem(item);
						} catch(Exception e) {
							sender.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> "
									+ "<Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
						}
					} else {
						// A count outside two to seven gets the German usage text and falls
						// through to return true.
						sender.sendMessage(Main.prefix + "§cBitte nutze /give <Spieler> <ID> <Anzahl> <Item name (Mit Unterstrich: Test_Sword wenn du meinst: Test Sword)> "
								+ "<Item lore (Mit Unterstrich: this_is_a_test)> <enchantment> <enchantment level>");
					}
				} else {
					// API sends the German no-permission reply to the sender.
					API.noPermissionsGerman(sender);
				}
			}
		}
		// Reached by every path that did not return false earlier, whether or not an item was
		// actually given.
		return true;
	}
	
}
