/*
 * Plays a sound to online players whenever someone chats. The speaker's settings decide whether
 * any sound plays and which one, while each listener's "alerts" decides whether they hear it.
 * Entries are read from players.yml through ConfigManager on every message, so menu changes take
 * effect on the next one.
 */
package me.garvinor.garvinor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatListener implements Listener {
    private Main plugin;

    public PlayerChatListener(Main plugin)
    {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e)
    {
        Player player = e.getPlayer();
        ConfigurationSection playerSection = ConfigManager.getPlayers().getConfigurationSection("players").getConfigurationSection(player.getUniqueId().toString());

        if (playerSection.get("alerts").equals("on"))
        {
            // The loop includes the speaker, so they hear their own sound when their alerts are
            // on. For example, A chats with alerts on and alert "pop", B has alerts on and C has
            // them off. A and B hear the chicken-egg sound at A's location, and C hears nothing.
            for (Player p : Bukkit.getOnlinePlayers())
            {
                ConfigurationSection pSection = ConfigManager.getPlayers().getConfigurationSection("players").getConfigurationSection(p.getUniqueId().toString());
                if (pSection.get("alerts").equals("on"))
                {
                    // Each check uses the speaker's "alert", not the listener's, and at most one
                    // can match; a value outside these eight plays nothing. Every sound uses
                    // volume 1 and pitch 1.0.
                    if (playerSection.get("alert").equals("ding"))
                    {
                        p.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1.0F);
                    }

                    if (playerSection.get("alert").equals("hmmm"))
                    {
                        p.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_AMBIENT, 1, 1.0F);
                    }

                    if (playerSection.get("alert").equals("pop"))
                    {
                        p.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1.0F);
                    }

                    if (playerSection.get("alert").equals("oink"))
                    {
                        p.playSound(player.getLocation(), Sound.ENTITY_PIG_AMBIENT, 1, 1.0F);
                    }

                    if (playerSection.get("alert").equals("click"))
                    {
                        p.playSound(player.getLocation(), Sound.BLOCK_LEVER_CLICK, 1, 1.0F);
                    }

                    if (playerSection.get("alert").equals("groan"))
                    {
                        p.playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_AMBIENT, 1, 1.0F);
                    }

                    if (playerSection.get("alert").equals("piston"))
                    {
                        p.playSound(player.getLocation(), Sound.BLOCK_PISTON_EXTEND, 1, 1.0F);
                    }

                    if (playerSection.get("alert").equals("hiss"))
                    {
                        p.playSound(player.getLocation(), Sound.ENTITY_CREEPER_PRIMED, 1, 1.0F);
                    }
                }
            }
        }
    }
}
