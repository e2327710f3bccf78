package de.velberex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.Console;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Starts the stand-in server in the test's working folder (target/server) with the plugin loaded
 * from the class path by its plugin.yml, after clearing the folders a run leaves there.
 */
abstract class ServerTest {

	protected StandInServer server;
	protected Console console;

	@BeforeEach
	void start() throws Exception {
		try (Stream<File> folders = Stream.of(new File(".").listFiles(File::isDirectory))) {
			folders.forEach(ServerTest::delete);
		}
		beforeStart();
		server = new StandInServer(new PrintStream(OutputStream.nullOutputStream()));
		server.loadPluginsFromClassPath();
		server.enablePlugins();
		console = new Console(server);
	}

	/** Files to lay down before the server starts. */
	void beforeStart() throws IOException {
	}

	@AfterEach
	void stop() {
		console.execute("stop");
	}

	static void delete(File folder) {
		try (Stream<java.nio.file.Path> paths = Files.walk(folder.toPath())) {
			paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	void run(String... lines) {
		for (String line : lines) {
			console.execute(line);
		}
	}

	StandInPlayer player(String name) {
		return server.player(name);
	}

	/** What the player has received so far, one entry a line, colour codes stripped. */
	List<String> said(String name) {
		return player(name).received;
	}

	void assertSaid(String name, String text) {
		assertTrue(said(name).stream().anyMatch(l -> l.contains(text)), name + " did not receive '" + text + "' but " + said(name));
	}

	void assertNotSaid(String name, String text) {
		assertTrue(said(name).stream().noneMatch(l -> l.contains(text)), name + " received '" + text + "': " + said(name));
	}

	/** The plugin's own copy of one of its classes (the server loads the plugin apart). */
	Class<?> pluginClass(String name) throws ClassNotFoundException {
		return server.getPluginManager().getPlugin("Basics").getClass().getClassLoader().loadClass("de.velberex." + name);
	}

	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Basics", name));
	}
}
