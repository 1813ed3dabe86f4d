package me.garnotia.dragonclub;

import me.garnotia.dragonclub.cmds.YT;
import me.garnotia.dragonclub.cmds.YTAdmin;
import me.garnotia.dragonclub.events.JoinAnnounce;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Start class of YTTools: writes the default config.yml and registers the commands and the join
 * listener.
 */
public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		this.saveDefaultConfig();
		this.getCommand("ythelp").setExecutor(new Help(this));
		this.getCommand("yt").setExecutor(new YT(this));
		this.getCommand("ytadmin").setExecutor(new YTAdmin(this));
		this.getServer().getPluginManager().registerEvents(new JoinAnnounce(this), this);
	}

	/**
	 * Writes into config.yml each key it lacks, from the jar's default config.yml, so that every
	 * command still finds its text.
	 */
	public void reloadMessages() {
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
}
