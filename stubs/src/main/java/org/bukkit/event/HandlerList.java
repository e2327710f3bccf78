/*
 * Stand-in for Bukkit 1.8.8's HandlerList, which an event class declares.
 */
package org.bukkit.event;

public class HandlerList {
}
