/*
 * Serves the admin command with three subcommands: reload re-reads the configuration and the
 * plugin's messages, while oplive and opvideo broadcast the OP-Live or OP-Video announcement list
 * as clickable chat lines that open the given link. Each subcommand requires yttools.admin before
 * it acts. The broadcast flow matches the player command: require a link, confirm with
 * YT-Options.successful, then build one component per configured line and send it to every online
 * player.
 */
package me.garnotia.dragonclub.cmds;

import java.util.List;

import me.garnotia.dragonclub.Main;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class YTAdmin implements CommandExecutor {

	/**
	 * Plugin whose configuration and reload methods this executor uses.
	 */
	private Main plugin;

	public YTAdmin(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// With no subcommand the sender gets YT-Options.arguments and false is returned, letting
		// Bukkit add the command's usage.
		if (args.length == 0) {
			FileConfiguration config = this.plugin.getConfig();
			sender.sendMessage(
					ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.arguments")));
			return false;
		}

		// Reload without yttools.admin only sends Config.permission; both outcomes return true.
		if (args[0].equalsIgnoreCase("reload")) {
			if (sender.hasPermission("yttools.admin")) {
				// The reply text is read from the config as reloadConfig() and reloadMessages() left it.
				this.plugin.reloadConfig();
				this.plugin.reloadMessages();
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Config.reloadmsg")));
			} else {
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Config.permission")));
			}
			return true;

		} else if (args[0].equalsIgnoreCase("oplive")) {
			if (sender.hasPermission("yttools.admin")) {
				// 'oplive' with no link repeats the arguments text and returns true.
				if (args.length == 1) {
					FileConfiguration config = this.plugin.getConfig();
					sender.sendMessage(
							ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.arguments")));
					return true;
				}
				// Joins each argument after the subcommand with a trailing space: [oplive, url,
				// now] yields "url now ".
				String mensaje = "";
				for (int i = 1; i <= args.length - 1; i++) {
					mensaje = mensaje + args[i] + " ";
				}
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.successful")));

				// Each entry of OP-Live.announcement is broadcast as a separate line; an absent
				// key gives an empty list and nothing is sent beyond the confirmation.
				List<String> anuncio = config.getStringList("OP-Live.announcement");

				for (int x = 0; x < anuncio.size(); x++) {
					String texto = anuncio.get(x);

					// The component text replaces %player with the sender's name, clicking opens
					// args[1], and hovering shows YT-Options.hover in aqua.
					TextComponent url = new TextComponent();
					url.setText(ChatColor.translateAlternateColorCodes('&',
							texto.replaceAll("%player", sender.getName())));
					url.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, args[1]));
					url.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(config.getString("YT-Options.hover")).color(ChatColor.AQUA).create()));

					// Sent to every online player once per announcement line.
					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
						player.spigot().sendMessage(url);
					}
				}
				return true;
			} else {
				// Senders lacking yttools.admin get Config.permission; true keeps Bukkit from
				// adding usage text.
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Config.permission")));
				return true;
			}

		} else if (args[0].equalsIgnoreCase("opvideo") && sender.hasPermission("yttools.admin")) {
			// 'opvideo' with no link repeats the arguments text and returns true.
			if (args.length == 1) {
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.arguments")));
				return true;
			}
			String mensaje = "";
			for (int i = 1; i <= args.length - 1; i++) {
				mensaje = mensaje + args[i] + " ";
			}
			FileConfiguration config = this.plugin.getConfig();
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.successful")));

			// Same broadcast as oplive, reading the OP-Video.announcement list instead.
			List<String> anuncio = config.getStringList("OP-Video.announcement");
			for (int x = 0; x < anuncio.size(); x++) {
				String texto = anuncio.get(x);

				TextComponent url = new TextComponent();
				url.setText(ChatColor.translateAlternateColorCodes('&', texto.replaceAll("%player", sender.getName())));
				url.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, args[1]));
				url.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(config.getString("YT-Options.hover")).color(ChatColor.AQUA).create()));
				
				for (Player player : Bukkit.getServer().getOnlinePlayers()) {
					player.spigot().sendMessage(url);
				}
			}
			return true;
		} else if (args[0].equalsIgnoreCase("opvideo")) {
			FileConfiguration config = this.plugin.getConfig();
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Config.permission")));
			return true;
		}
		// Unknown subcommands return false with no message.
		return false;
	}
}
