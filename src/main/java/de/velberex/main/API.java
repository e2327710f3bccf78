package de.velberex.main;

import de.velberex.commands.GodCMD;
import de.velberex.commands.StaffModeCMD;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class API {
	
	
	/**
	 * 
	 * @param player Player or console to send the message.
	 */
	public static void PlayerNotFoundException(CommandSender player) {
		try {
			player.sendMessage("§7====================");
			player.sendMessage("§8This player isn't online!");
			player.sendMessage("§7====================");
		}
		catch (Exception e) {}
		Main.cs.sendMessage("§7^^^^^^^^^^^^^^^^^^^^^^^^^");
		Main.cs.sendMessage("§8This player isn't online!");
		Main.cs.sendMessage("§7=========================");
	}
	
	/**
	 * 
	 * @param p Player or console to send the message.
	 */
	public static void PlayerNotFoundExceptionGerman(CommandSender p) {
		p.sendMessage("§7====================");
		p.sendMessage("§8Dieser Spieler ist nicht online!");
		p.sendMessage("§7====================");
		Main.cs.sendMessage("§7^^^^^^^^^^^^^^^^^^^^^^^^^");
		Main.cs.sendMessage("§8Dieser Spieler ist nicht online!");
		Main.cs.sendMessage("§7=========================");
	}
	
	
	/**
	 * 
	 * @param player Player to set the armor.
	 */
	public static void setHackerReckerInv(Player player) {
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta helmetMeta = helmet.getItemMeta();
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
		player.getInventory().setHelmet(helmet);
		player.getInventory().setChestplate(brust);
		player.getInventory().setLeggings(hose);
		player.getInventory().setBoots(boots);
	}
	
	/**
	 * 
	 * @param player Player reset his inventory.
	 */
	public static void resetInv(Player player) {
		player.getInventory().clear();
		player.getInventory().setHelmet(null);
		player.getInventory().setChestplate(null);
		player.getInventory().setLeggings(null);
		player.getInventory().setBoots(null);
	}
	
	/**
	 * 
	 * @param player Player to teleport.
	 * @param target Player to teleport to.
	 */
	public static void teleport(Player player, Player target) {
		player.teleport(target);
	}
	/**
	 * 
	 * @param player player to clear the chat.
	 */
	public static void clearChat(Player player) {
		for(int i = 0; i != 100; i++) {
			player.sendMessage(" ");
		}
		player.sendMessage(Main.prefix + "§cThe chat was cleared!");
	}
	/**
	 * 
	 * @param player player to clear the chat.
	 */
	public static void clearChatGerman(Player player) {
		for(int i = 0; i != 100; i++) {
			player.sendMessage(" ");
		}
		player.sendMessage(Main.prefix + "§cDer Chat wurde geleert!");
	}
	
	/**
	 * 
	 * @param player player or console to send the message.
	 * @param rightcmd right syntax.
	 */
	public static void wrongSyntax(CommandSender player, String rightcmd) {
		player.sendMessage(Main.prefix + "§cPlease use: §c" + rightcmd);
	}
	
	/**
	 * 
	 * @param sender player or console that tried to use something unauthorized.
	 */
	public static void noPermissions(CommandSender sender) {
		sender.sendMessage(Main.prefix + "§cI'm so so sorry for you, but you don't have any permission to use this super cool feature!");
	}
	
	/**
	 * 
	 * @param p player that tried to use something unauthorized.
	 */
	public static void noPermissions(Player p) {
		p.sendMessage(Main.prefix + "§cI'm so so sorry for you, but you don't have any permission to use this super cool feature!");
	}
	
	/**
	 * 
	 * @param p player or console that tried to use something unauthorized.
	 */
	public static void noPermissionsGerman(CommandSender p) {
		p.sendMessage(Main.prefix + "§cEs tut mir so leid, aber du hast nicht die benötigten Rechte um dies zu nutzen!");
	}
	
	/**
	 * 
	 * @param p player to set the gamemode.
	 */
	public static void setSurvival(Player p) {
		p.setGameMode(GameMode.SURVIVAL);
	}
	
	/**
	 * 
	 * @param p player to set the gamemode.
	 */
	public static void setCreative(Player p) {
		p.setGameMode(GameMode.CREATIVE);
	}
	
	/**
	 * 
	 * @param p player to set the gamemode.
	 */
	public static void setAdventure(Player p) {
		p.setGameMode(GameMode.ADVENTURE);
	}
	
	/**
	 * 
	 * @param p player to set the gamemode.
	 */
	public static void setSpectator(Player p) {
		p.setGameMode(GameMode.SPECTATOR);
	}
	
	/**
	 * 
	 * @param p player to heal and food.
	 */
	public static void heal(Player p) {
		p.setHealth(20);
		p.setFoodLevel(20);
	}
	
	/**
	 * 
	 * @param p Player to execute a command as him
	 * @param cmd Command to execute as the player p
	 */
	public static void sudo(Player p, String cmd) {
		if(p.getOpenInventory() != null) {
			p.closeInventory();
		}
		try {
			p.performCommand(cmd);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * @param p String of the player name
	 * @return Boolean if the player is in god mode or not
	 */
	public static boolean isGod(String p) {
		Player player = Bukkit.getPlayer(p);
		if(player == null) {
			return false;
		}
		if(GodCMD.godmode.contains(player.getName())){
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param p Player to set the god
	 */
	public static void setGod(Player p, boolean Boolean) {
		if(Boolean) {
			GodCMD.godmode.add(p.getName());
			p.setHealth(20);
			p.setFoodLevel(20);
		}
		else if(!Boolean) {
			GodCMD.godmode.remove(p.getName());
		}
	}
	
	/**
	 * 
	 * @param player
	 * @return boolean if the player is in the nether or not
	 */
	public static boolean isInNether(Player player) {
		if(player.getWorld().getName().contains("nether")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param player
	 * @return boolean if the player is in the end or not
	 */
	public static boolean isInEnd(Player player) {
		if(player.getWorld().getName().contains("end")) {
			return true;
		}
		return false;
	}
	
	public static boolean isCool(Player p) {
		if(p.hasPermission("basics.cool") && !p.isOp() && !p.hasPermission("*")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param p
	 * @return boolean if the player is vanished or not
	 */
	public static boolean isVanished(Player p) {
		if(StaffModeCMD.vanishps.contains(p)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param p Player to set vanished or visible
	 */
	public static void setVanished(Player p, boolean Boolean) {
		if(Boolean) {
			StaffModeCMD.vanishps.add(p);
		}
		else if(!Boolean) {
			StaffModeCMD.vanishps.remove(p);
		}
	}
	
	public static String getDisplayNameOf(Player p) {
		return p.getDisplayName();
	}
	
	public static void msgHim(Player p, String msg) {
		p.sendMessage(msg);
	}
	
	public static void msgHim(ConsoleCommandSender cs, String msg) {
		cs.sendMessage(msg);
	}
	
	public static Integer getLive(Player p) {
		int lives = (int) Math.ceil(p.getHealth());
		if(p.getHealth() == 20.0) {
			lives = 20;
		}
		else if(p.getHealth() == 19.0) {
			lives = 19;
		}
		else if(p.getHealth() == 18.0) {
			lives = 18;
		}
		else if(p.getHealth() == 17.0) {
			lives = 17;
		}
		else if(p.getHealth() == 16.0) {
			lives = 16;
		}
		else if(p.getHealth() == 15.0) {
			lives = 15;
		}
		else if(p.getHealth() == 14.0) {
			lives = 14;
		}
		else if(p.getHealth() == 13.0) {
			lives = 13;
		}
		else if(p.getHealth() == 12.0) {
			lives = 12;
		}
		else if(p.getHealth() == 11.0) {
			lives = 11;
		}
		else if(p.getHealth() == 10.0) {
			lives = 10;
		}
		else if(p.getHealth() == 9.0) {
			lives = 9;
		}
		else if(p.getHealth() == 8.0) {
			lives = 8;
		}
		else if(p.getHealth() == 7.0) {
			lives = 7;
		}
		else if(p.getHealth() == 6.0) {
			lives = 6;
		}
		else if(p.getHealth() == 5.0) {
			lives = 5;
		}
		else if(p.getHealth() == 4.0) {
			lives = 4;
		}
		else if(p.getHealth() == 3.0) {
			lives = 3;
		}
		else if(p.getHealth() == 2.0) {
			lives = 2;
		}
		else if(p.getHealth() == 1.0) {
			lives = 1;
		}
		else if(p.getHealth() == 0.0) {
			lives = 0;
		}
		return lives;
	}
	
	public static void showHealth(Player p, Player healthfrom) {
		if(getLive(healthfrom) == 20) {
			msgHim(p,  "§2"+ healthfrom.getName() + "'s lives: §c" + "10");
		}
		else if(getLive(healthfrom) == 19) {
			msgHim(p, "§2"+healthfrom.getName() + "'s lives: §c" + "9,5");
		}
		else if(getLive(healthfrom) == 18) {
			msgHim(p, "§2"+healthfrom.getName() + "'s lives: §c" + "9");
		}
		else if(getLive(healthfrom) == 17) {
			msgHim(p, "§2"+healthfrom.getName() + "'s lives: §c" + "8,5");
		}
		else if(getLive(healthfrom) == 16) {
			msgHim(p, "§2"+healthfrom.getName() + "'s lives: §c" + "8");
		}
		else if(getLive(healthfrom) == 15) {
			msgHim(p, "§2"+healthfrom.getName() + "'s lives: §c" + "7,5");
		}
		else if(getLive(healthfrom) == 14) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "7");
		}
		else if(getLive(healthfrom) == 13) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "6,5");
		}
		else if(getLive(healthfrom) == 12) {
			msgHim(p, "§2"+healthfrom.getName() + "'s lives: §c" + "6");
		}
		else if(getLive(healthfrom) == 11) {
			msgHim(p, "§2"+healthfrom.getName() + "'s lives: §c" + "5,5");
		}
		else if(getLive(healthfrom) == 10) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "5");
		}
        else if(getLive(healthfrom) == 9) {
        	msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "4,5");
		}
		else if(getLive(healthfrom) == 8) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "4");
		}
		else if(getLive(healthfrom) == 7) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "3,5");
		}
		else if(getLive(healthfrom) == 6) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "3");
		}
		else if(getLive(healthfrom) == 5) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "2,5");
		}
		else if(getLive(healthfrom) == 4) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "2");
		}
		else if(getLive(healthfrom) == 3) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "1,5");
		}
		else if(getLive(healthfrom) == 2) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "1");
		}
		else if(getLive(healthfrom) == 1) {
			msgHim(p, "§2"+healthfrom.getName()+"'s lives: §c" + "0,5");
		}
		else if(getLive(healthfrom) == 0) {
			msgHim(p, "§2"+healthfrom.getName()+ " is dead");
		}
	}
	
	public static void shoot(Player p, Class proj, double multiply) {
	    Vector v = p.getLocation().getDirection().multiply(multiply);
	    p.launchProjectile(proj, v);
	}
	
	/**
	 * 
	 * @return boolean if the the language is english or not.
	 */
	public static boolean isEnglish() {
		boolean bool = true;
		try {
			Main.cfg.load(Main.file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		if(Main.cfg.getString("Plugin-Language").equalsIgnoreCase("en_US")) {
			bool = true;
		}
		if(Main.cfg.getString("Plugin-Language").equalsIgnoreCase("de_DE")) {
			bool = false;
		}
		return bool;
	}
}
