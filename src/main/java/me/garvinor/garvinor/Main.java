/*
 * Plugin entry point. On enable it loads the config files before creating the three listeners that
 * read them, and the /ht command opens the main menu.
 */
package me.garvinor.garvinor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable()
    {
        ConfigManager.setup();
        new InventoryClickListener(this);
        new PlayerJoinListener(this);
        new PlayerChatListener(this);
    }

    @Override
    public void onDisable()
    {
        ConfigManager.savePlayers();
        ConfigManager.reloadConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        // Returning false for any other command lets Bukkit show that command's usage text.
        if (command.getName().equalsIgnoreCase("ht"))
        {
            Player player = Bukkit.getPlayerExact(sender.getName());
            new GUIMenu(player).openGUI();
            return true;
        }
        return false;
    }
}
