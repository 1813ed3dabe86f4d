// Stand-in for a Minecraft server running the Bukkit API: loads the plugin that plugin.yml on the
// class path names, then runs console lines:
//   join NAME [op] [PERMISSION...]   a player joins
//   NAME /COMMAND [ARGS...]          that online player runs the command
//   COMMAND [ARGS...]                the console runs it
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final CommandSender console;
	private final PrintStream out;
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	// Loads and enables the plugin, its data folder being plugins/NAME/ under the given folder.
	public Server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		this.console = new CommandSender("CONSOLE", true, Set.of(), out);
		// Each new Server replaces the one Bukkit hands out, whereas Bukkit's own setServer
		// refuses to replace a server once set.
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		// Hands out the live list itself, whereas CraftBukkit returns an unmodifiable view.
		return players;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void run(String line) throws ReflectiveOperationException {
		List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
		if (words.get(0).equals("join")) {
			Player player = new Player(words.get(1), words.remove("op"), words.subList(2, words.size()), out);
			players.add(player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, player.getName() + " joined the game");
			pluginManager.callEvent(event);
			if (event.getJoinMessage() != null) {
				players.forEach(online -> online.sendMessage(event.getJoinMessage()));
			}
			return;
		}
		CommandSender sender = console;
		if (words.size() > 1 && words.get(1).startsWith("/")) {
			String name = words.remove(0);
			sender = players.stream().filter(online -> online.getName().equals(name)).findFirst().orElse(null);
			if (sender == null) {
				console.sendMessage(name + " is not online.");
				return;
			}
			words.set(0, words.get(0).substring(1));
		}
		String label = words.remove(0);
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.execute(sender, label, words.toArray(new String[0]))) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.isBlank()) {
					server.run(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
