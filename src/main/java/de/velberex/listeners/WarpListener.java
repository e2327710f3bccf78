/*
 * Turns signs into warp points. A sign written with [warp] on its first line gets a coloured tag,
 * and its second line is matched to a stored warp name. Right-clicking a tagged sign teleports the
 * player to that warp. Both handlers reload the shared WarpCMD configuration from its file before
 * reading it, so warps added elsewhere are seen without a restart.
 */
package de.velberex.listeners;

import de.velberex.commands.WarpCMD;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class WarpListener implements Listener {

	WarpCMD warp = new WarpCMD();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getPlayer() instanceof Player) {
			Player p = e.getPlayer();
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (e.getClickedBlock().getState() instanceof Sign) {
					Sign s = (Sign) e.getClickedBlock().getState();
					// Only the coloured tag written by onSign counts, so a plain "[WARP]" typed by
					// a player without basics.warp is ignored.
					if (s.getLine(0).equals("§1§l[WARP]")) {
						try {
							// A load error is only printed; the lookup below still runs.
							warp.cfg.load(warp.warps);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}
						String str = s.getLine(1);
						if (warp.cfg.isSet("Warps." + str)) {
							double yaw, pitch;
							Location loc = p.getLocation();
							yaw = warp.cfg.getDouble("Warps." + str + ".yaw");
							pitch = warp.cfg.getDouble("Warps." + str + ".pitch");
							loc.setX(warp.cfg.getDouble("Warps." + str + ".X"));
							loc.setY(warp.cfg.getDouble("Warps." + str + ".Y"));
							loc.setZ(warp.cfg.getDouble("Warps." + str + ".Z"));
							loc.setYaw((float) yaw);
							loc.setPitch((float) pitch);
							World world = Bukkit.getWorld(warp.cfg.getString("Warps." + str + ".world"));
							loc.setWorld(world);

							p.teleport(loc);
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onSign(SignChangeEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("basics.warp")) {
			if (e.getLine(0).equalsIgnoreCase("[warp]")) {
				e.setLine(0, "§1§l[WARP]");
				try {
					warp.cfg.load(warp.warps);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				}
				// Use the stored spelling of the warp name
				if (warp.cfg.isSet("Warps")) {
					// getKeys(false) lists only the direct warp names, not their coordinate
					// sub-keys.
					for (String w : warp.cfg.getConfigurationSection("Warps").getKeys(false)) {
						if (e.getLine(1).equalsIgnoreCase(w)) {
							e.setLine(1, w);
						}
					}
				}
			}
		}
	}
}
