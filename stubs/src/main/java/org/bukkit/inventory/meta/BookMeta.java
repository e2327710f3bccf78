/*
 * Stand-in for Bukkit 1.8.8's BookMeta: author, title and pages of a written book.
 */
package org.bukkit.inventory.meta;

public interface BookMeta extends ItemMeta {

	void setAuthor(String author);

	boolean setTitle(String title);

	void addPage(String... pages);
}
