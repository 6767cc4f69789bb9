// Stand-in for the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Server getServer()
    {
        return server;
    }

    public static PluginManager getPluginManager()
    {
        return server.getPluginManager();
    }

    public static Inventory createInventory(Object holder, int size, String title)
    {
        return new Inventory(size, title);
    }

    /**
     * This is a case-sensitive map lookup, while Bukkit's getPlayerExact ignores case.
     */
    public static Player getPlayerExact(String name)
    {
        return server.players.get(name);
    }

    public static Collection<Player> getOnlinePlayers()
    {
        return server.players.values();
    }
}
