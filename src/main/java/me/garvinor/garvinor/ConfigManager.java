/*
 * Holds the plugin's two YAML files in static fields shared by every class: config.yml for
 * defaults and players.yml for per-player settings. setup must run first, because it creates the
 * data folder and both files, loads them and writes any missing defaults. Every other method reads
 * or saves the loaded objects. Player entries live under "players", keyed by UUID string, and each
 * holds "alerts" (on or off) and "alert" (the chosen sound).
 */
package me.garvinor.garvinor;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ConfigManager {

    /**
     * Resolved when the class is first initialised, which the setup call in onEnable triggers.
     */
    private static Main plugin = Main.getPlugin(Main.class);

    private static File players;
    private static FileConfiguration playersConfig;
    private static File configFile;
    private static FileConfiguration config;

    public static void setup()
    {
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }

        configFile = new File(plugin.getDataFolder(), "config.yml");

        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
            } catch (IOException e) {
                Bukkit.getServer().getConsoleSender().sendMessage("Could not create config.yml file");
            }
        }

        // Loading goes ahead even if creating the file failed; the console message above is the
        // only report of that failure.
        config = YamlConfiguration.loadConfiguration(configFile);

        Bukkit.getServer().getConsoleSender().sendMessage("Loaded config.yml file");

        createConfigSections();

        players = new File(plugin.getDataFolder(), "players.yml");

        if (!players.exists()) {
            try {
                players.createNewFile();
            } catch (IOException e) {
                Bukkit.getServer().getConsoleSender().sendMessage("Could not create players.yml file");
            }
        }
        playersConfig = YamlConfiguration.loadConfiguration(players);
        Bukkit.getServer().getConsoleSender().sendMessage("Loaded players.yml file");

        // Makes sure the "players" section exists, so the getConfigurationSection("players") calls
        // elsewhere get a section back.
        if (!playersConfig.isConfigurationSection("players"))
        {
            playersConfig.createSection("players");
        }

        savePlayers();
    }

    /**
     * Writes a default only for a key that is absent, so values an admin has edited survive
     * restarts. The file is saved even when nothing changed.
     */
    private static void createConfigSections()
    {
        if (!config.isSet("default-alert-value"))
        {
            config.set("default-alert-value", "on");
        }

        if (!config.isSet("default-alert"))
        {
            config.set("default-alert", "ding");
        }

        saveConfig();
    }

    public static FileConfiguration getPlayers()
    {
        return playersConfig;
    }

    public static FileConfiguration getConfig()
    {
        return config;
    }

    public static void savePlayers() {
        try {
            playersConfig.save(players);
        } catch (IOException e) {
            Bukkit.getServer().getConsoleSender().sendMessage("Could not save players.yml file");
        }
    }

    public static void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            Bukkit.getServer().getConsoleSender().sendMessage("Could not save config.yml file");
        }
    }

    /**
     * Replaces the in-memory config with the file contents, dropping any unsaved changes.
     * players.yml is not re-read.
     */
    public static void reloadConfig()
    {
        config = YamlConfiguration.loadConfiguration(configFile);
        Bukkit.getServer().getConsoleSender().sendMessage("Reloaded config.yml");
    }

    /**
     * Creates or replaces the UUID entry and fills it from the defaults. For example, a
     * default-alert-value of "maybe" is neither on nor off, so "alerts" becomes "on". "alert" is
     * copied from default-alert without any check, so a value outside the eight known sounds
     * leaves the player with no sound and no lit indicator.
     */
    public static void addPlayer(Player player) {
        ConfigurationSection section = playersConfig.getConfigurationSection("players");
        section.createSection(player.getUniqueId().toString());
        ConfigurationSection playerSection = section.getConfigurationSection(player.getUniqueId().toString());

        // YAML reads an unquoted on or off as a boolean, so that is turned back into "on" or "off".
        Object defaultAlertValue = config.get("default-alert-value");
        if (defaultAlertValue instanceof Boolean)
        {
            defaultAlertValue = (Boolean) defaultAlertValue ? "on" : "off";
        }

        if (!defaultAlertValue.equals("on") && !defaultAlertValue.equals("off"))
        {
            playerSection.set("alerts", "on");
        }
        else
        {
            playerSection.set("alerts", defaultAlertValue);
        }

        playerSection.set("alert", config.get("default-alert"));
        savePlayers();
    }
}
