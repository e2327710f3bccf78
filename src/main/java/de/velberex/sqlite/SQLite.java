/*
 * Keeps the bans in an SQLite file in the plugin's data folder, opened through the sqlite-jdbc
 * driver on the server's class path.
 */
package de.velberex.sqlite;

import de.velberex.main.Main;

import java.io.File;
import java.sql.DriverManager;
import java.sql.SQLException;

public class SQLite extends Database {

	private Main plugin;

	public SQLite(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public void load() {
		plugin.getDataFolder().mkdirs();
		try {
			Class.forName("org.sqlite.JDBC");
			connection = DriverManager.getConnection("jdbc:sqlite:" + new File(plugin.getDataFolder(), "bans.db").getPath());
			// end_time is in milliseconds, -1 for a permanent ban.
			connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS bans (uuid TEXT PRIMARY KEY, name TEXT, reason TEXT, end_time INTEGER)");
		} catch (ClassNotFoundException | SQLException e) {
			e.printStackTrace();
		}
	}

}
