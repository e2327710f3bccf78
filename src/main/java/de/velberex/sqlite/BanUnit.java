/*
 * The units tempban accepts, each with its readable name and its length in seconds.
 */
package de.velberex.sqlite;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * getUnitsAsString gives the lower-case constant names sec, min, hour, day and week, in
 * declaration order. getUnit matches those names ignoring case and returns null for anything else,
 * such as year. toSecond turns a count into seconds, so 2 hour is 2 × 3600 = 7200.
 */
public enum BanUnit {

	SEC("Second(s)", 1),
	MIN("Minute(s)", 60),
	HOUR("Hour(s)", 60 * 60),
	DAY("Day(s)", 24 * 60 * 60),
	WEEK("Week(s)", 7 * 24 * 60 * 60);

	private String name;
	private long toSecond;

	private BanUnit(String name, long toSecond) {
		this.name = name;
		this.toSecond = toSecond;
	}

	public String getName() {
		return name;
	}

	public long getToSecond() {
		return toSecond;
	}

	public static List<String> getUnitsAsString() {
		List<String> units = new ArrayList<>();
		for (BanUnit unit : values()) {
			units.add(unit.name().toLowerCase(Locale.ROOT));
		}
		return units;
	}

	public static BanUnit getUnit(String unit) {
		for (BanUnit banUnit : values()) {
			if (banUnit.name().equalsIgnoreCase(unit)) {
				return banUnit;
			}
		}
		return null;
	}

}
