package me.garvinor.garvinor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Gives a joining player a players.yml section from the config.yml defaults, unless they have one.
 */
public class PlayerJoinListener implements Listener {
    private Main plugin;

    public PlayerJoinListener(Main plugin)
    {
        this.plugin = plugin;
        // Each instance registers itself, so making a second one would handle every join twice.
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e)
    {
        Player player = e.getPlayer();
        // addPlayer would reset an existing section, so a known player keeps theirs.
        if (!ConfigManager.getPlayers().getConfigurationSection("players").isConfigurationSection(player.getUniqueId().toString()))
        {
            ConfigManager.addPlayer(player);
        }
    }
}
