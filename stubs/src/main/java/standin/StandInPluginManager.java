/*
 * Part of the stand-in server: loads plugins by their plugin.yml (name, main, commands with
 * aliases and usage), each in a class loader of its own that looks in the plugin first, enables
 * and disables them, and hands every event to each @EventHandler whose parameter type accepts it,
 * in EventPriority order.
 */
package standin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInPluginManager implements PluginManager {

	private static class Handler {
		Plugin plugin;
		Listener listener;
		Method method;
		int priority;
	}

	/** Looks in the plugin's own jar or folder before the server's class path. */
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL base, ClassLoader parent) {
			super(new URL[] {base}, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				// Child-first: the plugin's classes shadow the server's, except java.*; Bukkit's
				// loader asks the parent first.
				if (c == null && !name.startsWith("java.")) {
					try {
						c = findClass(name);
					} catch (ClassNotFoundException e) {
					}
				}
				return c != null ? c : super.loadClass(name, resolve);
			}
		}
	}

	private final StandInServer server;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public StandInPluginManager(StandInServer server) {
		this.server = server;
	}

	/** Loads the plugin whose plugin.yml lies at the root of the jar or folder at base. */
	@SuppressWarnings("unchecked")
	public void loadPlugin(URL base) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(base, StandInPluginManager.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = (Map<String, Object>) new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.init(server, name);
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		if (commands != null) {
			for (Map.Entry<String, Map<String, Object>> e : commands.entrySet()) {
				Map<String, Object> c = e.getValue() == null ? Collections.<String, Object>emptyMap() : e.getValue();
				Object aliases = c.get("aliases");
				List<String> aliasList = aliases instanceof List ? (List<String>) aliases
						: aliases == null ? new ArrayList<String>() : Arrays.asList(aliases.toString());
				server.registerCommand(new PluginCommand(e.getKey(), (String) c.get("usage"), aliasList, plugin));
			}
		}
		plugins.add(plugin);
		server.print("Loaded plugin " + name + " " + description.get("version"));
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	@Override
	public Plugin getPlugin(String name) {
		for (JavaPlugin p : plugins) {
			// Case-insensitive here; Bukkit's lookup matches the exact name.
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * No check that the plugin is enabled; Bukkit throws for a disabled one.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned; Bukkit also finds non-public handlers declared in the
		// listener class.
		Method[] methods = listener.getClass().getMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		for (Method m : methods) {
			EventHandler annotation = m.getAnnotation(EventHandler.class);
			if (annotation != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				Handler h = new Handler();
				h.plugin = plugin;
				h.listener = listener;
				h.method = m;
				// Only priority is read; ignoreCancelled is not honoured as it is in Bukkit.
				h.priority = annotation.priority().ordinal();
				handlers.add(h);
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		List<Handler> ordered = new ArrayList<Handler>(handlers);
		ordered.sort(Comparator.comparingInt(h -> h.priority));
		for (Handler h : ordered) {
			// Any subtype matches, so a handler for a parent event also gets its subclasses;
			// Bukkit keys handlers by each event's HandlerList.
			if (h.method.getParameterTypes()[0].isInstance(event)) {
				try {
					h.method.invoke(h.listener, event);
				} catch (InvocationTargetException e) {
					server.report("Could not pass event " + event.getEventName() + " to " + h.plugin.getName(), e.getCause());
				} catch (IllegalAccessException e) {
					server.report("Could not pass event " + event.getEventName() + " to " + h.plugin.getName(), e);
				}
			}
		}
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			server.print("Enabling " + plugin.getName());
			try {
				((JavaPlugin) plugin).setEnabled(true);
			} catch (Throwable t) {
				server.report("Error occurred while enabling " + plugin.getName(), t);
				disablePlugin(plugin);
			}
		}
	}

	/** onDisable, then the plugin's tasks are cancelled and its listeners unregistered. */
	@Override
	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			server.print("Disabling " + plugin.getName());
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable t) {
				server.report("Error occurred while disabling " + plugin.getName(), t);
			}
			server.getScheduler().cancelTasks(plugin);
			for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
				if (it.next().plugin == plugin) {
					it.remove();
				}
			}
		}
	}
}
