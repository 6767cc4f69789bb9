/*
 * Builds a six-row chest menu in which a player picks the sound that plays when they chat. The
 * constructor reads the player's entry under "players" in players.yml, keyed by UUID, and fills
 * every slot at once. The menu is therefore a snapshot of the saved "alert" value at the moment it
 * was built. The click listener builds a fresh instance after each choice so that the indicators
 * are redrawn.
 */
package me.garvinor.garvinor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class AlertMenu {
    /**
     * Fifty-four slots make six rows of nine. The title contains "GarviNor", which is how the
     * click listener recognises this menu, cancels its clicks and handles its buttons.
     */
    private Inventory inventory = Bukkit.createInventory(null, 54, "GarviNor - Select an alert!");

    private Player player;
    private ConfigurationSection playerSection;

    public AlertMenu(Player p)
    {
        this.player = p;
        this.playerSection = ConfigManager.getPlayers().getConfigurationSection("players").getConfigurationSection(this.player.getUniqueId().toString());
        this.addItems();
    }

    /**
     * Sound buttons sit in slots 1, 3, 5, 7 and 28, 30, 32, 34, each with its indicator nine slots
     * below it in the next row. For example, Ding is at 1 and its indicator at 10. Only the
     * indicator whose sound equals the stored "alert" is lit, and if the value matches none of the
     * eight, all of them show Off.
     */
    private void addItems()
    {
        // Slot 49 is the middle of the bottom row.
        this.inventory.setItem(49, Buttons.getBackButton());
        this.inventory.setItem(1, Buttons.getDingButton());
        if (this.playerSection.get("alert").equals("ding")) { this.inventory.setItem(10, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(10, Buttons.getOffIndicator()); }
        this.inventory.setItem(3, Buttons.getHmmmButton());
        if (this.playerSection.get("alert").equals("hmmm")) { this.inventory.setItem(12, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(12, Buttons.getOffIndicator()); }
        this.inventory.setItem(5, Buttons.getPopButton());
        if (this.playerSection.get("alert").equals("pop")) { this.inventory.setItem(14, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(14, Buttons.getOffIndicator()); }
        this.inventory.setItem(7, Buttons.getOinkButton());
        if (this.playerSection.get("alert").equals("oink")) { this.inventory.setItem(16, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(16, Buttons.getOffIndicator()); }
        this.inventory.setItem(28, Buttons.getClickButton());
        if (this.playerSection.get("alert").equals("click")) { this.inventory.setItem(37, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(37, Buttons.getOffIndicator()); }
        this.inventory.setItem(30, Buttons.getGroanButton());
        if (this.playerSection.get("alert").equals("groan")) { this.inventory.setItem(39, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(39, Buttons.getOffIndicator()); }
        this.inventory.setItem(32, Buttons.getPistonButton());
        if (this.playerSection.get("alert").equals("piston")) { this.inventory.setItem(41, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(41, Buttons.getOffIndicator()); }
        this.inventory.setItem(34, Buttons.getHissButton());
        if (this.playerSection.get("alert").equals("hiss")) { this.inventory.setItem(43, Buttons.getOnIndicator()); }
        else { this.inventory.setItem(43, Buttons.getOffIndicator()); }
    }

    public void openGUI()
    {
        this.player.openInventory(this.inventory);
    }
}
