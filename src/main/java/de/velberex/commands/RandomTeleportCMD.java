/*
 * Handles /rtp <world>. A player with basics.teleport.random is sent to a random spot in the named
 * world and lands above a temporary 3x3 bedrock platform. The X and Z values are drawn from 0 to
 * 8000. Parts of those ranges are mirrored to negative values, and values near the origin are
 * pushed outward. The height is the world's surface height at that column plus three. A delayed
 * sync task turns the platform back to air 100 ticks after it is scheduled, and the teleport
 * happens right after scheduling. Every path returns false.
 */
package de.velberex.commands;

import de.velberex.main.API;
import de.velberex.main.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTeleportCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("basics.teleport.random")) {
				if (args.length == 1) {
					//Declare World
					World w = null;
					
					//World test
					try {
						// Bukkit.getWorld gives null for a name it does not know, and the null
						// check below handles that case.
						w = Bukkit.getWorld(args[0]);
					}
					catch (Exception e) {
						e.printStackTrace();
						return false;
					}
					
					//Unknown world
					if (w == null) {
						// An unknown world name ends the command here without a message of its
						// own.
						return false;
					}
					
					//Random
					Random rnd = new Random();
					
					//Target location
					Location loc = new Location(w, 0, 0, 0);
					
					//X and Z
					double x = rnd.nextInt(8001);
					// Both coordinates are whole numbers from 0 to 8000 inclusive, because the
					// bound passed to nextInt is exclusive.
					double z = rnd.nextInt(8001);
					
					//Position Fix
					if (  (x >= 1000 && x <= 3000)) {
						
						// x - 2x is -x, so an x from 1000 to 3000 is mirrored, e.g. 2500 becomes
						// -2500. Any other value stays positive.
						x = x - (2 * x);
					}
					
					if (  (z >= 4000 && z <= 7000)) {
						
						// The same mirroring applies to a z from 4000 to 7000, e.g. 5000 becomes
						// -5000.
						z = z - (2 * z);
					}
					
					//Spawn Fix
					if (x >= 0 && x < 500) x = x + 1234;
					// An unmirrored x from 0 to 499 is shifted out by 1234, e.g. 200 becomes 1434.
					// The z rules below work the same way.
					if (x <= 0 && x >= -500) x = x - 1234;
					if (z >= 0 && z < 500) z = z + 1234;
					if (z <= 0 && z >= -500) z = z - 1234;
					
					//X == Z fix
					if (x == z) {
						// When x and z are equal, both are drawn again once, from 0 to 8000,
						// without the mirror and origin steps above.
						x = rnd.nextInt(8001);
						z = rnd.nextInt(8001);
					}
					
					//Get Y 
					double y = w.getHighestBlockYAt((int)x, (int)z);
					// Three is added to the height that getHighestBlockYAt reports for the chosen
					// column.
					y = y + 3;
					
					
					//BedRock
					loc.setX(x);
					loc.setY(y);
					loc.setZ(z);
					loc.setWorld(w);
					
					Block playerBlock = loc.getBlock();
					
					// The block directly under the arrival point is the centre of the platform.
					// The eight blocks around it on the same layer are set below.
					Block blockUnder = playerBlock.getRelative(BlockFace.DOWN); 
					
					blockUnder.setType(Material.BEDROCK);

					blockUnder.getRelative(BlockFace.EAST).setType(Material.BEDROCK);
					// setData((byte)0) resets the legacy data value of each platform block after
					// its type is changed.
					blockUnder.getRelative(BlockFace.EAST).setData((byte)0);
					
					blockUnder.getRelative(BlockFace.WEST).setType(Material.BEDROCK);
					blockUnder.getRelative(BlockFace.WEST).setData((byte)0);
					
					blockUnder.getRelative(BlockFace.NORTH).setType(Material.BEDROCK);
					blockUnder.getRelative(BlockFace.NORTH).setData((byte)0);
					
					blockUnder.getRelative(BlockFace.SOUTH).setType(Material.BEDROCK);
					blockUnder.getRelative(BlockFace.SOUTH).setData((byte)0);
					
					blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.WEST).setType(Material.BEDROCK);
					blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.WEST).setData((byte)0);
					
					blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.WEST).setType(Material.BEDROCK);	
					blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.WEST).setData((byte)0);
					
					blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.EAST).setType(Material.BEDROCK);
					blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.EAST).setData((byte)0);

					blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.EAST).setType(Material.BEDROCK);
					blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.EAST).setData((byte)0);
					
					// The task runs on the main thread 100 ticks after scheduling. It keeps a
					// reference to blockUnder and sets the same nine blocks to air, whatever they
					// held before the bedrock was placed.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {

						@Override
						public void run() {
							blockUnder.setType(Material.AIR);
							
							blockUnder.getRelative(BlockFace.EAST).setType(Material.AIR);
							blockUnder.getRelative(BlockFace.EAST).setData((byte)0);
							
							blockUnder.getRelative(BlockFace.WEST).setType(Material.AIR);
							blockUnder.getRelative(BlockFace.WEST).setData((byte)0);
							
							blockUnder.getRelative(BlockFace.NORTH).setType(Material.AIR);
							blockUnder.getRelative(BlockFace.NORTH).setData((byte)0);
							
							blockUnder.getRelative(BlockFace.SOUTH).setType(Material.AIR);
							blockUnder.getRelative(BlockFace.SOUTH).setData((byte)0);
							
							blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.WEST).setType(Material.AIR);
							blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.WEST).setData((byte)0);
							
							blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.WEST).setType(Material.AIR);	
							blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.WEST).setData((byte)0);
							
							blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.EAST).setType(Material.AIR);
							blockUnder.getRelative(BlockFace.NORTH).getRelative(BlockFace.EAST).setData((byte)0);

							blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.EAST).setType(Material.AIR);
							blockUnder.getRelative(BlockFace.SOUTH).getRelative(BlockFace.EAST).setData((byte)0);
							
						}
						
					}, 100);
					

					//TP
					p.teleport(loc);
				}
				else {
					// Any argument count other than one gets the syntax hint through
					// API.wrongSyntax.
					API.wrongSyntax(p, "/rtp <world>");
				}
				
			}
			else {
				API.noPermissions(sender);
			}
		}
		return false;
	}
	
}
