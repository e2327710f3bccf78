/*
 * Stand-in for Bukkit 1.8.8's ConsoleCommandSender: the server console as a sender.
 */
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
