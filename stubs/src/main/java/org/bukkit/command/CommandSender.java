/*
 * Stand-in for Bukkit 1.8.8's CommandSender (with the permission and operator members it inherits).
 */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
