// Stand-in for the Bukkit API's JavaPlugin: the plugin's config.yml in its data folder, with the
// jar's config.yml as its defaults, and its commands from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File configFile;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	// Called by the server before onEnable().
	public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		this.commands = commands;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// A missing config.yml throws here, whereas Bukkit loads an empty configuration.
		try (InputStream in = new FileInputStream(configFile); InputStream jar = defaultConfig()) {
			config = new FileConfiguration(in, new FileConfiguration(jar, null));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		try (InputStream jar = defaultConfig()) {
			configFile.getParentFile().mkdirs();
			Files.copy(jar, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			// A failure throws here, whereas Bukkit logs it; Bukkit also creates missing parent
			// folders first.
			Files.writeString(configFile.toPath(), getConfig().saveToString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private InputStream defaultConfig() {
		return getClass().getResourceAsStream("/config.yml");
	}
}
