/*
 * Stores and queries bans by the player's UUID string on the connection Database holds. A ban
 * stays recorded until unban, even past its end; an end of -1 marks a permanent ban.
 */
package de.velberex.sqlite;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BanManager {

	public static void ban(String uuid, String name, String reason, long seconds) {
		long end = seconds == -1 ? -1 : System.currentTimeMillis() + seconds * 1000;
		try (PreparedStatement ps = Database.connection.prepareStatement("INSERT OR REPLACE INTO bans (uuid, name, reason, end_time) VALUES (?, ?, ?, ?)")) {
			ps.setString(1, uuid);
			ps.setString(2, name);
			ps.setString(3, reason);
			ps.setLong(4, end);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void unban(String uuid) {
		try (PreparedStatement ps = Database.connection.prepareStatement("DELETE FROM bans WHERE uuid = ?")) {
			ps.setString(1, uuid);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static boolean isBanned(String uuid) {
		return get(uuid, "uuid") != null;
	}

	public static String getReason(String uuid) {
		return (String) get(uuid, "reason");
	}

	public static long getEnd(String uuid) {
		return ((Number) get(uuid, "end_time")).longValue();
	}

	/**
	 * E.g. 65 seconds left gives "0 Day(s), 0 Hour(s), 1 Minute(s), 5 Second(s)"; an end already
	 * passed gives all zeros.
	 */
	public static String getRemainingTime(String uuid) {
		long end = getEnd(uuid);
		if (end == -1) {
			return "PERMANENT";
		}
		long seconds = Math.max(0, (end - System.currentTimeMillis()) / 1000);
		return seconds / BanUnit.DAY.getToSecond() + " Day(s), " + seconds / BanUnit.HOUR.getToSecond() % 24 + " Hour(s), " + seconds / BanUnit.MIN.getToSecond() % 60 + " Minute(s), " + seconds % 60 + " Second(s)";
	}

	public static List<String> getBannedPlayers() {
		List<String> list = new ArrayList<>();
		try (PreparedStatement ps = Database.connection.prepareStatement("SELECT name FROM bans")) {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(rs.getString("name"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The given column of the UUID's ban, or null when the UUID is not banned.
	 */
	private static Object get(String uuid, String column) {
		try (PreparedStatement ps = Database.connection.prepareStatement("SELECT * FROM bans WHERE uuid = ?")) {
			ps.setString(1, uuid);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(column) : null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

}
