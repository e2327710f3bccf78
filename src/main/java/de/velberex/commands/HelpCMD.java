/*
 * Prints a paged command list for /bhelp: nine pages of up to five entries each, all sent to the
 * sender with the shared prefix. The page is chosen by comparing the single argument with the
 * literal digits one to nine, and no argument also shows page one. Anything else, such as two
 * arguments, "0", "10" or "two", gets a usage line instead.
 */
package de.velberex.commands;

import de.velberex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The name check keeps this executor inert for any other command name; then nothing is
		// sent and false is returned.
		if(cmd.getName().equalsIgnoreCase("bhelp")) {
			// Page one is the default, so both "/bhelp" and "/bhelp 1" land here; equalsIgnoreCase
			// on digits behaves like equals because digits have no case.
			if(args.length == 0 || (args.length == 1 && args[0].equalsIgnoreCase("1"))){
				// Every page repeats this header and ends with a "Page N/9" footer, so adding a
				// page means changing the total in all nine footers and in the "<1-9>" usage text.
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				// Each line joins the prefix, a colour-coded command name and a grey description,
				// so the § codes decide how the entry looks in chat.
				sender.sendMessage(Main.prefix + "§e/bhelp" +" §7Shows you this");
				sender.sendMessage(Main.prefix + "§e/broadcast" +" §7Broadcasts to all the players");
				sender.sendMessage(Main.prefix + "§e/gamemode" +" §7Changes the gamemode of a player");
				sender.sendMessage(Main.prefix + "§e/gms" +" §7Changes the gamemode of a player to survival");
				sender.sendMessage(Main.prefix + "§e/gmc" +" §7Changes the gamemode of a player to creative");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 1/9" +"§e----------");
			}else if(args.length == 1 && args[0].equalsIgnoreCase("2")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				sender.sendMessage(Main.prefix + "§e/gma" +" §7Changes the gamemode of a player to adventure");
				sender.sendMessage(Main.prefix + "§e/gmsp" +" §7Changes the gamemode of a player to spectator");
				sender.sendMessage(Main.prefix + "§e/vanish" +" §7No one knows that you are online :o");
				sender.sendMessage(Main.prefix + "§e/adminchat" +" §7Chat only for the team");
				sender.sendMessage(Main.prefix + "§e/fly" +" §7Set your or others fly mode");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 2/9" +"§e----------");
			}else if(args.length==1 && args[0].equalsIgnoreCase("3")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				// Entries are plain text only; nothing here checks that a listed command exists or
				// that the sender may run it.
				sender.sendMessage(Main.prefix + "§e/heal" +" §7Heals you or others");
				sender.sendMessage(Main.prefix + "§e/feed" +" §7Feeds you or others");
				sender.sendMessage(Main.prefix + "§e/enderchest" +" §7Open your ec");
				sender.sendMessage(Main.prefix + "§e/invsee" +" §7Open others Inventory");
				sender.sendMessage(Main.prefix + "§e/workbench" +" §7A mobile crafting table");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 3/9" +"§e----------");
			}else if(args.length==1 && args[0].equalsIgnoreCase("4")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				sender.sendMessage(Main.prefix + "§e/hat" +" §7Gives you a cool hat!");
				sender.sendMessage(Main.prefix + "§e/item" +" §7Give yourself items");
				sender.sendMessage(Main.prefix + "§e/give" +" §7Give someone else items");
				sender.sendMessage(Main.prefix + "§e/suicide" +" §7Kill yourself");
				sender.sendMessage(Main.prefix + "§e/exp" +" §7Give yourself exp or take it (with -<number>)");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 4/9" +"§e----------");
			}else if(args.length==1 && args[0].equalsIgnoreCase("5")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				sender.sendMessage(Main.prefix + "§e/repair" +" §7Repairs the item you held!");
				sender.sendMessage(Main.prefix + "§e/skull" +" §7Gives you a skull of a player");
				sender.sendMessage(Main.prefix + "§e/msg" +" §7Private chat with a player");
				sender.sendMessage(Main.prefix + "§e/god" +" §7Get no damage");
				sender.sendMessage(Main.prefix + "§e/tpa" +" §7Request to teleport to a player");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 5/9" +"§e----------");
			}else if(args.length==1 && args[0].equalsIgnoreCase("6")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				sender.sendMessage(Main.prefix + "§e/tpaccept" +" §7Accept a teleport request");
				sender.sendMessage(Main.prefix + "§e/tpdeny" +" §7Deny a teleport request");
				sender.sendMessage(Main.prefix + "§e/tp" +" §7Teleport to a player or teleport player to player");
				sender.sendMessage(Main.prefix + "§e/setspawn" +" §7Sets the new spawn");
				sender.sendMessage(Main.prefix + "§e/spawn" +" §7Teleport to spawn");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 6/9" +"§e----------");
			}else if(args.length==1 && args[0].equalsIgnoreCase("7")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				sender.sendMessage(Main.prefix + "§e/sethome" +" §7Set a home");
				sender.sendMessage(Main.prefix + "§e/delhome" +" §7Delete a home");
				sender.sendMessage(Main.prefix + "§e/home" +" §7Teleport to a home");
				sender.sendMessage(Main.prefix + "§e/gui" +" §7Get a teleport item");
				// One entry can cover several commands, as here with the time aliases in
				// parentheses.
				sender.sendMessage(Main.prefix + "§e/time (/day + /night)" +" §7Set the time");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 7/9" + "§e----------");
			}else if(args.length==1 && args[0].equalsIgnoreCase("8")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				sender.sendMessage(Main.prefix + "§e/gui" +" §7Gives you an gui to teleport to people");
				sender.sendMessage(Main.prefix + "§e/shiel" +" §7Gives you a shiel");
				sender.sendMessage(Main.prefix + "§e/sudo" +" §7Forces a player to say something or to perform a command");
				sender.sendMessage(Main.prefix + "§e/clearchat" +" §7Clears the chat");
				sender.sendMessage(Main.prefix + "§e/blacklist" +" §7Modify the blacklist");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 8/9" +"§e----------");
			}else if(args.length==1 && args[0].equalsIgnoreCase("9")){
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lHelp " +  "§e----------");
				sender.sendMessage(Main.prefix + "§e/staff" +" §7Gives you staff items");
				sender.sendMessage(Main.prefix + "§e----------" + " §5§lPage 9/9" +"§e----------");
			}else{
				// Reached for any argument that names no page, including negative or out-of-range
				// numbers, since the argument is never parsed as a number.
				sender.sendMessage(Main.prefix + "§c/bhelp <1-9>");
				// Only this usage branch returns true; every branch that shows a page falls
				// through to the false below.
				return true;
			}
		}
		return false;
	}
	
}
