/*
 * Base of the plugin's database: load() opens it, and the connection it leaves here is the one
 * BanManager works on, so after a reload the newest load() is used.
 */
package de.velberex.sqlite;

import java.sql.Connection;

public abstract class Database {

	static Connection connection;

	public abstract void load();

}
