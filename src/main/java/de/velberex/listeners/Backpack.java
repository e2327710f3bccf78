/*
 * Gives each player a personal 36-slot inventory stored in backpacks.yml in the plugin data
 * folder. A player opens it by right-clicking the air while holding a chest whose display name is
 * the gold bold "Rucksack". onInteract builds the inventory with loadBackpack and records it in
 * openBackpacks under the player's UUID. onClose saves through saveBackpack only when the closed
 * inventory is that recorded one, so the map links the open and close events. Right-clicking a
 * block with the item is cancelled instead, so the chest is not placed, and loadRecipe registers
 * the recipe that crafts this named chest.
 */
package de.velberex.listeners;

import de.velberex.main.Main;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Backpack
  implements Listener
{
  File file = new File(Main.getInstance().getDataFolder(), "backpacks.yml");
  /**
   * The YAML is read once, when the listener is constructed, and is then kept in memory. Each save
   * writes this whole in-memory copy back to the file.
   */
  YamlConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
  /**
   * Holds the inventory opened for each player, keyed by UUID. An entry is added on open and
   * removed on close.
   */
  Map<UUID, Inventory> openBackpacks = new HashMap<UUID, Inventory>();
  
  @EventHandler
  public void onInteract(PlayerInteractEvent e)
  {
    try
    {
      if (e.getAction() == Action.RIGHT_CLICK_AIR)
      {
        // The name check ignores case but includes the colour codes, so a chest renamed to plain
        // "Rucksack" does not match.
        if ((e.getItem() != null) && (e.getItem().getType() != Material.AIR) && 
          (e.getItem().getType() == Material.CHEST) && (e.getItem().getItemMeta() != null) && ("§6§lRucksack".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())))
        {
          Inventory inv = loadBackpack(e.getPlayer());
          e.getPlayer().openInventory(inv);
          this.openBackpacks.put(e.getPlayer().getUniqueId(), inv);
          e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CHEST_OPEN, 1.0F, 1.0F);
        }
      }
      else if ((e.getAction() == Action.RIGHT_CLICK_BLOCK) && (e.getItem() != null) && (e.getItem().getType() != Material.AIR) && 
        (e.getItem().getType() == Material.CHEST) && (e.getItem().getItemMeta() != null) && ("§6§lRucksack".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())))
      {
        e.getPlayer().sendMessage(Main.prefix + "§cTo be sure that you won't place it accidently this event was cancelled!");
        e.getPlayer().sendMessage(Main.prefix + "§cIf you can't see your Block in your Inventory: Open it and click on the Slot where it was!");
        e.getPlayer().sendMessage(Main.prefix + "§cThen it will come back!");
        e.setCancelled(true);
      }
    }
    catch (Exception e1) { e1.printStackTrace(); }
  }
  
  @EventHandler
  public void onClose(InventoryCloseEvent e)
  {
    if ((e.getPlayer() instanceof Player))
    {
      Player p = (Player)e.getPlayer();
      Inventory opened = this.openBackpacks.get(p.getUniqueId());
      // Requiring both the stored instance and the "Rucksack" title keeps any other inventory the
      // player closes from being written into the backpack slots.
      if ((opened != null) && opened.equals(e.getInventory()) && e.getInventory().getName().equalsIgnoreCase("Rucksack"))
      {
        this.openBackpacks.remove(p.getUniqueId());
        saveBackpack(p, e.getInventory());
        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1.0F, 1.0F);
      }
    }
  }
  
  private static ItemStack backpack()
  {
    ItemStack item = new ItemStack(Material.CHEST);
    ItemMeta imeta = item.getItemMeta();
    
    imeta.setDisplayName("§6§lRucksack");
    
    item.setItemMeta(imeta);
    return item;
  }
  
  public static void loadRecipe()
  {
    ShapedRecipe recipe = new ShapedRecipe(backpack());
    recipe.shape("LLL", "LCL", "LLL");
    recipe.setIngredient('L', Material.LEATHER);
    recipe.setIngredient('C', Material.CHEST);
    Bukkit.addRecipe(recipe);
  }
  
  private void saveBackpack(Player p, Inventory inv)
  {
    // Each slot is stored under Backpack.<uuid>.<slot>. An empty slot sets null, which removes
    // that key, and loadBackpack then reads the slot back as empty.
    for (int i = 0; i < 36; i++)
    {
      ItemStack item = inv.getItem(i);
      cfg.set("Backpack." + p.getUniqueId() + "." + i, item);
      try
      {
        // The save runs inside the loop, so one close writes the file 36 times.
        cfg.save(file);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  private Inventory loadBackpack(Player p)
  {
    // The size must match saveBackpack's 36-slot loop, and onClose matches the title "Rucksack".
    Inventory inv = Bukkit.createInventory(null, 36, "Rucksack");
    for (int i = 0; i < 36; i++)
    {
      ItemStack item = cfg.getItemStack("Backpack." + p.getUniqueId() + "." + i);
      inv.setItem(i, item);
    }
    return inv;
  }
}
