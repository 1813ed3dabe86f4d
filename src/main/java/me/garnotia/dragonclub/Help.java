/*
 * Answers the help command by listing the plugin's player and admin commands as colored chat
 * lines, but only for an in-game player who is an operator or holds yttools.help. Refusal texts
 * come from the plugin configuration under Config.console and Config.permission, with '&' codes
 * translated to color codes, while the help lines themselves are fixed strings.
 */
package me.garnotia.dragonclub;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Help implements CommandExecutor {

	/**
	 * Owning plugin, used here only to read its current configuration for the refusal messages.
	 */
	private Main plugin;

	public Help(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Console and other non-player senders get the Config.console text, written to the server
		// console, and false is returned.
		if (!(sender instanceof Player)) {
			FileConfiguration config = this.plugin.getConfig();
			Bukkit.getConsoleSender().sendMessage(
					ChatColor.translateAlternateColorCodes('&', config.getString("Config.console")));
			return false;
		}

		Player jugador = (Player) sender;

		// Operators skip the permission check; anyone else needs yttools.help, or they receive
		// Config.permission and false is returned.
		if (!jugador.isOp()) {
			if (!jugador.hasPermission("yttools.help")) {
				FileConfiguration config = this.plugin.getConfig();
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Config.permission")));
				return false;
			}
		}

		// Each line is translated on its own, so '&6&m' draws a gold strikethrough rule and a bare
		// '&7' gives an empty gray spacer line.
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&m----------------------------------------"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lHELP &7Commands"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eNormal Commands:"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/ythelp &6Get help of commands."));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&c/yt video &7[link] &6Send a global chat your new video!"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&c/yt live &7[link] &6Send a global chat your live / stream"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eAdmin Commands:"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/ytadmin reload &6Reload the plugin"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&c/ytadmin opvideo &7[link] &6Send a global chat your network video!"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&c/ytadmin oplive &7[link] &6Send a global chat your network live!"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&m----------------------------------------"));
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',
				"&7Plugin developed by: SampleDev | For: Example Server"));
		// Returning true tells Bukkit the command was handled, so no usage text from the plugin
		// description is added.
		return true;
	}

}
