/*
 * Turns a player with basics.staff who runs the command without arguments into a staff hotbar: the
 * inventory is reset through API.resetInv, then named items are placed in slots 0, 2, 4, 6 and,
 * with basics.admingui, 8. Which items go into slots 2 and 4 depends on the player's current
 * state. The vanish dye is chosen by whether the custom name contains VANISHED. The game mode star
 * always names the next mode in a survival, creative, spectator cycle. The class also holds three
 * public static player lists for use by other classes.
 */
package de.velberex.commands;

import de.velberex.main.API;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StaffModeCMD implements CommandExecutor, Listener {
	
	//CMD
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
		
		// Console senders are refused with false before any item is built.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player)sender;
		
		//Check Permissions
		if(!p.hasPermission("basics.staff")) {
			API.noPermissions(p);
			return false;
		}
		if(args.length == 0) {
			
			ItemStack watch = new ItemStack(Material.WATCH);
			ItemMeta watchMeta = watch.getItemMeta();
			watchMeta.setDisplayName("§6§lPlayer-Teleporter");
			watch.setItemMeta(watchMeta);
			
			// The third constructor argument is the damage value, which selects the dye variant;
			// both dye items share the material and differ only by this value and their display
			// name.
			ItemStack rot = new ItemStack(Material.INK_SACK, 1, (short) 1);
			ItemMeta rotMeta = rot.getItemMeta();
			// Given when the player is not vanished, so its label names the state that clicking
			// should switch to.
			rotMeta.setDisplayName("§aToggle to INVISIBLE");
			rot.setItemMeta(rotMeta);
			
			ItemStack green = new ItemStack(Material.INK_SACK, 1, (short) 10);
			ItemMeta greenMeta = green.getItemMeta();
			// Given when the custom name marks the player as vanished.
			greenMeta.setDisplayName("§cToggle to VISIBLE");
			green.setItemMeta(greenMeta);
			
			// All three stars share one material and are told apart here only by display name.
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
			
			ItemStack admingui = new ItemStack(Material.BEDROCK);
			ItemMeta adminguiMeta = admingui.getItemMeta();
			adminguiMeta.setDisplayName("§2§lAdmin-GUI");
			admingui.setItemMeta(adminguiMeta);
			
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta swordMeta = sword.getItemMeta();
			swordMeta.setDisplayName("§4§lHacker Recker");
			// A single lore line shown under the sword's name.
			swordMeta.setLore(Arrays.asList("If the durability isn't normal, just do /staff"));
			sword.setItemMeta(swordMeta);
			
			ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
			ItemMeta helmetMeta = helmet.getItemMeta();
			// Passing true for ignoreLevelRestriction allows level 10, above Protection's usual
			// maximum of 4.
			helmetMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
			helmetMeta.setDisplayName("§4§lHacker Recker Armor");
			helmet.setItemMeta(helmetMeta);
			
			ItemStack brust = new ItemStack(Material.DIAMOND_CHESTPLATE);
			ItemMeta brustMeta = brust.getItemMeta();
			brustMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
			brustMeta.setDisplayName("§4§lHacker Recker Armor");
			brust.setItemMeta(brustMeta);
			
			ItemStack hose = new ItemStack(Material.DIAMOND_LEGGINGS);
			ItemMeta hoseMeta = hose.getItemMeta();
			hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
			hoseMeta.setDisplayName("§4§lHacker Recker Armor");
			hose.setItemMeta(hoseMeta);
			
			ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta bootsMeta = boots.getItemMeta();
			bootsMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 10, true);
			bootsMeta.setDisplayName("§4§lHacker Recker Armor");
			boots.setItemMeta(bootsMeta);
			
			
			
			// The inventory is reset before any slot is filled, so the setItem calls below are not
			// overwritten by the reset.
			API.resetInv(p);
			p.getInventory().setItem(0, watch);
			
			
			// Mapping of current mode to offered star: SURVIVAL gets creative, CREATIVE gets
			// spectator, SPECTATOR gets survival, and ADVENTURE gets creative, so a survival
			// player sees "Change to creative" in slot 4.
			if(p.getGameMode().equals(GameMode.SURVIVAL)) {
				p.getInventory().setItem(4, creative);
			} else if(p.getGameMode().equals(GameMode.CREATIVE)) {
				p.getInventory().setItem(4, spectator);
			} else if(p.getGameMode().equals(GameMode.SPECTATOR)) {
				p.getInventory().setItem(4, survival);
			} else if(p.getGameMode().equals(GameMode.ADVENTURE)) {
				p.getInventory().setItem(4, creative);
			}
			if(p.hasPermission("basics.admingui")){
				p.getInventory().setItem(8, admingui);
			}
			// If the custom name is set, lacks VANISHED and differs from the player's name,
			// neither branch matches and slot 2 keeps whatever resetInv left there.
			if(p.getCustomName() != null && p.getCustomName().contains("VANISHED")) {
				p.getInventory().setItem(2, green);
			} else if(p.getCustomName() == null || p.getCustomName().equals(p.getName())) {
				p.getInventory().setItem(2, rot);
			}
			p.getInventory().setItem(6, sword);
		}
		
		
		
		
		// The result is false even after the kit is handed out; with any arguments nothing is done
		// at all.
		return false;
	}
	
	/**
	 * These shared mutable lists are neither read nor written in this class.
	 */
	public static ArrayList<Player> vanishps = new ArrayList<Player>();
	public static ArrayList<Player> hackerRecker = new ArrayList<Player>();
	public static ArrayList<Player> flying = new ArrayList<Player>();
	
	
}
