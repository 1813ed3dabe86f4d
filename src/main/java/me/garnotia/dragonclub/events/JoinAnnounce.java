/*
 * Hides the default join broadcast for every joining player, then reads the plugin's configuration
 * on each join and, for operators or holders of the admin permission, sends a colour-formatted
 * credits banner when the credits entry is enabled.
 */
package me.garnotia.dragonclub.events;

import me.garnotia.dragonclub.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinAnnounce implements Listener {

    private Main plugin;

    public JoinAnnounce(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        // A null join message suppresses the announcement for all players, not only admins.
        event.setJoinMessage(null);


        Player jugador = event.getPlayer();
        if(jugador.isOp() || jugador.hasPermission("yttools.admin")){
            FileConfiguration config = this.plugin.getConfig();
            String path = "Config.credits";
            // Compares the stored text, so only the exact string "true" shows the banner.
            if(config.getString(path).equals("true")){
                // The '&' codes become Minecraft colour codes before sending; the first and last
                // lines are the banner's borders.
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&m-----------------------------"));
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "	 &8&l» &c&lYTTools  &8&l«"));
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',"&aThis server is using the plugin &cYTTools &e1.0.0&a."));
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',"&ePlugin made for: &cEmberfield Realm"));
                jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&m-----------------------------"));


            }

        }


    }

}
