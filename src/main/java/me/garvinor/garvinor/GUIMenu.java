/*
 * Builds the main menu for one player, with a sound button that leads to the sound menu and a
 * toggle showing whether chat alerts are on. The constructor first adds a players.yml entry with
 * defaults if the player has none, then reads that entry.
 */
package me.garvinor.garvinor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUIMenu {
    private Inventory inventory = Bukkit.createInventory(null, 54, "GarviNor - Select an option!");

    private Player player;
    private ConfigurationSection playerSection;

    public GUIMenu(Player p)
    {
        this.player = p;
        if (!ConfigManager.getPlayers().getConfigurationSection("players").isConfigurationSection(player.getUniqueId().toString()))
        {
            ConfigManager.addPlayer(player);
        }
        this.playerSection = ConfigManager.getPlayers().getConfigurationSection("players").getConfigurationSection(this.player.getUniqueId().toString());
        this.addItems();
    }

    /**
     * Slot 24 holds the toggle that the click listener rewrites. If "alerts" is neither "on" nor
     * "off", the slot stays empty.
     */
    private void addItems()
    {
        inventory.setItem(20, Buttons.getSoundButton());
        if (this.playerSection.getString("alerts").equals("on"))
        {
            inventory.setItem(24, Buttons.getOnButton());
        }
        if (this.playerSection.getString("alerts").equals("off")) {
            inventory.setItem(24, Buttons.getOffButton());
        }
    }

    public void openGUI()
    {
        this.player.openInventory(this.inventory);
    }
}
