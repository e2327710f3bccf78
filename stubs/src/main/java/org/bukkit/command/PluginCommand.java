/*
 * Stand-in for Bukkit 1.8.8's PluginCommand: a plugin.yml command that runs its executor and,
 * when the executor returns false, sends the usage text with <command> replaced by the label.
 */
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String usage, List<String> aliases, Plugin owner) {
		super(name, usage, aliases);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public TabCompleter getTabCompleter() {
		return completer;
	}

	public Plugin getPlugin() {
		return owner;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!owner.isEnabled() || executor == null) {
			throw new IllegalStateException("Cannot execute command '" + commandLabel + "' in plugin " + owner.getName() + ": it is disabled or has no executor");
		}
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success) {
			for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
