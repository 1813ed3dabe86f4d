// Stand-in for the Bukkit API's CommandSender: the console or a player, printing each message it
// receives as "[NAME] text".
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Collection;

public class CommandSender {

	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	private final PrintStream out;

	public CommandSender(String name, boolean op, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	// An operator holds every permission, as on a server for permissions no plugin declares.
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
