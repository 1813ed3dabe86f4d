// Stand-in for the Bukkit API's Player: a sender that also receives chat components, as the JSON
// a server sends to the client.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, boolean op, Collection<String> permissions, PrintStream out) {
		super(name, op, permissions, out);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void sendMessage(BaseComponent component) {
			Player.this.sendMessage(ComponentSerializer.toString(component));
		}
	}
}
