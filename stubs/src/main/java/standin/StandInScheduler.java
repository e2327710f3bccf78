/*
 * Part of the stand-in server: tasks that run on server ticks, which the console advances. A task
 * with delay d runs d ticks later (at the next tick for 0), a repeating one then every period.
 */
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInScheduler implements BukkitScheduler {

	private static class Task {
		int id;
		Plugin plugin;
		Runnable runnable;
		long due;
		long period;
	}

	private final StandInServer server;
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int nextId = 1;

	public StandInScheduler(StandInServer server) {
		this.server = server;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.id = nextId++;
		task.plugin = plugin;
		task.runnable = runnable;
		task.due = currentTick + Math.max(delay, 0);
		task.period = period;
		tasks.add(task);
		return task.id;
	}

	@Override
	public void cancelTasks(Plugin plugin) {
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) {
				it.remove();
			}
		}
	}

	/** Runs one tick: every task due by now, in the order they were scheduled. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due <= currentTick && tasks.contains(task)) {
				if (task.period > 0) {
					task.due = currentTick + task.period;
				} else {
					tasks.remove(task);
				}
				try {
					task.runnable.run();
				} catch (Throwable t) {
					server.report("Task " + task.id + " of " + task.plugin.getName() + " generated an exception", t);
				}
			}
		}
	}
}
