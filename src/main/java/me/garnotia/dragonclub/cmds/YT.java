/*
 * Broadcasts creator announcements: 'live' or 'video' followed by a link turns each line of the
 * matching configured announcement list into a clickable chat component that opens that link, sent
 * to all online players. Both branches share one flow: check the subcommand's permission, require
 * a link argument, confirm to the sender with YT-Options.successful, then build and send one
 * component per announcement line. Every message, list and hover text is read through getConfig()
 * on each call.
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

public class YT implements CommandExecutor {

	/**
	 * Plugin whose configuration supplies every message, announcement list and hover text used
	 * below.
	 */
	private Main plugin;

	public YT(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// With no subcommand the sender gets YT-Options.arguments and false is returned, so Bukkit
		// may also show the command's usage.
		if (args.length == 0) {
			FileConfiguration config = this.plugin.getConfig();
			sender.sendMessage(
					ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.arguments")));
			return false;
		}

		if (args[0].equalsIgnoreCase("live")) {
			if (sender.hasPermission("yttools.live")) {
				// '/yt live' with no link shows the same arguments text but returns true, so no
				// usage text follows.
				if (args.length == 1) {
					FileConfiguration config = this.plugin.getConfig();
					sender.sendMessage(
							ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.arguments")));
					return true;
				}
				// Joins every argument after the subcommand, each followed by a space: [live, url,
				// now] yields "url now ".
				String mensaje = "";
				for (int i = 1; i <= args.length - 1; i++) {
					mensaje = mensaje + args[i] + " ";
				}
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.successful")));

				// Each entry of YT-Live.announcement becomes its own chat line; a missing key
				// gives an empty list, so only the confirmation is sent.
				List<String> anuncio = config.getStringList("YT-Live.announcement");

				for (int x = 0; x < anuncio.size(); x++) {
					String texto = anuncio.get(x);

					// A fresh component per line holds the text with %player replaced by the
					// sender's name, a click action opening args[1], and an aqua hover built from
					// YT-Options.hover.
					TextComponent url = new TextComponent();
					url.setText(ChatColor.translateAlternateColorCodes('&',
							texto.replaceAll("%player", sender.getName())));
					url.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, args[1]));
					url.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(config.getString("YT-Options.hover")).color(ChatColor.AQUA).create()));
					
					// Every online player, the sender included when online, receives the
					// component, once per announcement line.
					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				        player.spigot().sendMessage(url);
					}
				}
				return true;
			} else {
				// Without yttools.live the sender gets Config.permission, and true is returned so
				// no usage text follows.
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Config.permission")));
				return true;
			}
		} else if (args[0].equalsIgnoreCase("video")) {
			// Same flow as the live branch, but gated by yttools.video and reading the
			// YT-Video.announcement list.
			if (sender.hasPermission("yttools.video")) {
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
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', config.getString("YT-Options.successful")));

				List<String> anuncio = config.getStringList("YT-Video.announcement");

				for (int x = 0; x < anuncio.size(); x++) {
					String texto = anuncio.get(x);

					TextComponent url = new TextComponent();
					url.setText(ChatColor.translateAlternateColorCodes('&',
							texto.replaceAll("%player", sender.getName())));
					url.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, args[1]));
					url.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(config.getString("YT-Options.hover")).color(ChatColor.AQUA).create()));
					
					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				        player.spigot().sendMessage(url);
					}
				}
				return true;
			} else {
				FileConfiguration config = this.plugin.getConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Config.permission")));
				return true;
			}
		}
		// Any other subcommand returns false without a message of its own.
		return false;
	}
}
