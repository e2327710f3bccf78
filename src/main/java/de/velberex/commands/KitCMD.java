/*
 * Stores player inventories as named kits in plugins/Basics/kits.yml and hands them out through
 * the createkit, kit, kits and deletekit command labels, all handled by one onCommand. Each kit
 * lives under "Kits.<lowercased name>" with an "armor" list and a "content" list, so kit names
 * match regardless of case. Each helper method loads its own fresh YamlConfiguration from the
 * file, and onCommand reloads the shared cfg field before checking whether a kit exists, so both
 * read the file as it is on disk. Every label creates the file first if it is missing.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class KitCMD implements CommandExecutor {
	/**
	 * A relative path, resolved against the server's working directory; read once into cfg at
	 * construction and again by every helper.
	 */
	public File kits = new File("plugins/Basics", "kits.yml");
	/**
	 * Holds the file as it was when this executor was built; onCommand calls cfg.load before each
	 * lookup so kits saved or deleted since then are seen.
	 */
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(kits);

	/**
	 * Returns false at the first null slot, so true means every slot in getContents is occupied;
	 * one free slot is enough to count as not full.
	 */
	public boolean hasFullInventory(final Player player) {
		final Inventory inv = player.getInventory();
		for (final ItemStack item : inv.getContents()) {
			if (item == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Overwrites both lists with the player's current armor and contents; "/createkit Sword"
	 * writes Kits.sword.armor and Kits.sword.content and replaces any existing kit of that name
	 * without warning.
	 */
	public void save(final Player p, final String name) throws IOException, InvalidConfigurationException {
		final YamlConfiguration c = YamlConfiguration.loadConfiguration(kits);
		c.load(kits);
		c.set("Kits." + name.toLowerCase() + ".armor", p.getInventory().getArmorContents());
		c.set("Kits." + name.toLowerCase() + ".content", p.getInventory().getContents());
		c.save(kits);
	}

	/**
	 * Setting the section to null removes the kit from the file; an unknown name still rewrites
	 * the file unchanged.
	 */
	public void delete(final String name) throws IOException, InvalidConfigurationException {
		final YamlConfiguration c = YamlConfiguration.loadConfiguration(kits);
		c.load(kits);
		if (c.isSet("Kits." + name.toLowerCase())) {
			c.set("Kits." + name.toLowerCase(), null);
		}
		c.save(kits);
	}

	/**
	 * Replaces the player's armor and contents with the stored lists instead of adding to them; an
	 * unknown name leaves the inventory untouched. Both the armor and content keys must be
	 * present, as save writes them.
	 */
	public void restore(final Player p, final String name) throws IOException, InvalidConfigurationException {
		final YamlConfiguration c = YamlConfiguration.loadConfiguration(kits);
		c.load(kits);
		if (c.isSet("Kits." + name.toLowerCase())) {
			ItemStack[] content = ((List<?>) c.get("Kits." + name.toLowerCase() + ".armor")).toArray(new ItemStack[0]);
			p.getInventory().setArmorContents(content);
			content = ((List<?>) c.get("Kits." + name.toLowerCase() + ".content")).toArray(new ItemStack[0]);
			p.getInventory().setContents(content);
		}
	}

	/**
	 * Adds the kit on top of what the player already has, content first and then armor pieces as
	 * ordinary items, skipping null entries. hasFullInventory is checked again before each item,
	 * so once every slot is taken the remaining items drop at the player's location.
	 */
	public void addToInventory(final Player p, final String name) throws IOException, InvalidConfigurationException {
		final YamlConfiguration c = YamlConfiguration.loadConfiguration(kits);
		c.load(kits);
		if (c.isSet("Kits." + name.toLowerCase())) {
			try {
				for (final ItemStack itm : ((List<?>) c.get("Kits." + name.toLowerCase() + ".content")).toArray(new ItemStack[0])) {
					if (itm != null) {
						if (hasFullInventory(p)) {
							p.getWorld().dropItem(p.getLocation(), itm);
						} else {
							p.getInventory().addItem(itm);
						}
					}
				}

				for (final ItemStack itm : ((List<?>) c.get("Kits." + name.toLowerCase() + ".armor")).toArray(new ItemStack[0])) {
					if (itm != null) {
						if (hasFullInventory(p)) {
							p.getWorld().dropItem(p.getLocation(), itm);
						} else {
							p.getInventory().addItem(itm);
						}
					}
				}
			} catch (final IllegalArgumentException e) {
				// Items handed out before the exception stay with the player; the rest are not
				// given.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns false only for non-player senders; players get true even after a syntax or
	 * permission message. basics.kit gates all four labels, and each label also needs its own
	 * sub-permission.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (p.hasPermission("basics.kit")) {
				if (label.equalsIgnoreCase("createkit")) {
					if (p.hasPermission("basics.kit.create")) {
						// Zero or several arguments only print the syntax hint, but the file is
						// still created on the way.
						if ((args.length == 0) || (args.length > 1)) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								} 
							}
							API.wrongSyntax(p, "/createkit <name>");
						}

						if (args.length == 1) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								}
							}
							try {
								// A failed reload is only printed; save reads the file itself, so
								// the kit is still written from the player's inventory.
								cfg.load(kits);
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							try {
								save(p, args[0].toLowerCase());
								API.msgHim(p, "§7[§5Kit§7] §6You have created the kit §c" + args[0].toLowerCase() + "§6.");
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
						}
					} else {
						API.noPermissions(p);
					}
				}
				if (label.equalsIgnoreCase("kit"))
					if (p.hasPermission("basics.kit.use")) {
						if ((args.length == 0) || (args.length > 1)) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								}
							}
							API.wrongSyntax(p, "/kit <name>");
						}

						if (args.length == 1) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								}
							}
							try {
								cfg.load(kits);
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							// Checked on the reloaded cfg before addToInventory, which reads the
							// file again itself.
							if (cfg.isSet("Kits." + args[0].toLowerCase())) {
								try {
									addToInventory(p, args[0].toLowerCase());
									API.msgHim(p, Main.prefix + "§6You got the kit §c" + args[0].toLowerCase() + "§6.");
								} catch (IOException | InvalidConfigurationException e) {
									e.printStackTrace();
								}
							} else {
								API.msgHim(p, "§7[§5Kit§7] §cKit not found!");
							}
						}
					}
				if (label.equalsIgnoreCase("kits")) {
					if (p.hasPermission("basics.kit.list")) {
						if ((args.length >= 1)) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								}
							}
							API.wrongSyntax(p, "/kits");
						}
						if (args.length == 0) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								}
							}
							try {
								cfg.load(kits);
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							String str = "§7[§5Kit§7] §6";
							// getKeys(true) also counts nested keys such as "sword.armor", so this
							// only tests whether any kit exists; a missing or empty "Kits" section
							// gives the no-kits reply.
							if (cfg.getConfigurationSection("Kits") == null || cfg.getConfigurationSection("Kits").getKeys(true).isEmpty()) {
								API.msgHim(p, "§7[§5Kit§7] §cNo kits available yet!");
							} else {
								if (!cfg.getConfigurationSection("Kits").getKeys(false).isEmpty()) {
									// Top-level kit names each get a trailing "; ", so kits sword
									// and bow print "sword; bow; " after the prefix. The loop
									// variable hides the kits field here.
									for (String kits : cfg.getConfigurationSection("Kits").getKeys(false)) {
										str = str + kits + "; ";
									}
									API.msgHim(p, str);
								}
							}
						}
					}
				}
				if(label.equalsIgnoreCase("deletekit"))
					if (p.hasPermission("basics.kit.delete")) {
						if ((args.length == 0) || (args.length > 1)) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								}
							}
							API.wrongSyntax(p, "/deletekit <name>");
						}

						if (args.length == 1) {
							if (!kits.exists()) {
								try {
									kits.createNewFile();
									cfg.options().copyDefaults();
									cfg.save(kits);
								} catch (final IOException e) {
									e.printStackTrace();
								}
							}
							try {
								cfg.load(kits);
							} catch (IOException | InvalidConfigurationException e) {
								e.printStackTrace();
							}
							if (cfg.isSet("Kits." + args[0].toLowerCase())) {
								try {
									delete(args[0].toLowerCase());
									API.msgHim(p, "§7[§5Kit§7] §6You have deleted the kit §c" + args[0].toLowerCase() + "§6.");
								} catch (IOException | InvalidConfigurationException e) {
									e.printStackTrace();
								}
							} else {
								API.msgHim(p, "§7[§5Kit§7] §cKit not found!");
							}
						}
					}
			} else {
				API.noPermissions(sender);
			}
			return true;
		}
		return false;
	}
}
