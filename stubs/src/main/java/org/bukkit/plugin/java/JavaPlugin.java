// Stand-in for the Bukkit API: the base of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    private File dataFolder;

    public static <T extends JavaPlugin> T getPlugin(Class<T> type)
    {
        // An unregistered type gives null in this stub, unlike Bukkit, which throws.
        return type.cast(plugins.get(type));
    }

    /**
     * Called by the stand-in server's PluginManager when it loads the plugin, before onEnable.
     */
    public final void init(File dataFolder)
    {
        this.dataFolder = dataFolder;
        plugins.put(getClass(), this);
    }

    public File getDataFolder()
    {
        return dataFolder;
    }

    public void onEnable() { }

    public void onDisable() { }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }
}
