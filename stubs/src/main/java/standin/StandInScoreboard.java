/*
 * Part of the stand-in server: a scoreboard holding the objectives registered on it; the one in
 * the sidebar gives the lines a player sees there.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Unlike Bukkit, lines() prints every objective in the sidebar slot, because setting that slot
 * here never clears it from the other objectives.
 */
public class StandInScoreboard implements Scoreboard {

	private final List<StandInObjective> objectives = new ArrayList<StandInObjective>();

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		StandInObjective objective = new StandInObjective();
		objectives.add(objective);
		return objective;
	}

	/** The sidebar's title and its entries with their scores, highest first. */
	public List<String> lines() {
		List<String> lines = new ArrayList<String>();
		for (StandInObjective o : objectives) {
			if (o.slot == DisplaySlot.SIDEBAR) {
				lines.add(ChatColor.stripColor(o.displayName));
				List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(o.scores.entrySet());
				entries.sort((a, b) -> b.getValue() - a.getValue());
				for (Map.Entry<String, Integer> e : entries) {
					lines.add(ChatColor.stripColor(e.getKey()));
				}
			}
		}
		return lines;
	}

	private static class StandInObjective implements Objective {

		private String displayName = "";
		private DisplaySlot slot;
		private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

		@Override
		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			this.slot = slot;
		}

		@Override
		public Score getScore(final String entry) {
			// Unlike Bukkit, getScore here sets the entry to 0, so calling it again resets a
			// score.
			scores.put(entry, 0);
			return new Score() {
				@Override
				public void setScore(int score) {
					scores.put(entry, score);
				}
			};
		}
	}
}
