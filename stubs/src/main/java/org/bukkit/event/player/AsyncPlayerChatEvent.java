// Stand-in for the Bukkit API: a player chatted.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no message text, unlike Bukkit's, which has getMessage.
 */
public class AsyncPlayerChatEvent {
    private final Player player;

    public AsyncPlayerChatEvent(Player player)
    {
        this.player = player;
    }

    public Player getPlayer()
    {
        return player;
    }
}
