/*
 * Handles every click in the plugin's menus. It cancels the click so nothing can be moved, then
 * works out which button was pressed by comparing the clicked item with fresh stacks from Buttons.
 * The toggle buttons flip "alerts" in place, and the sound and back buttons switch menus. A sound
 * button writes "alert" when the player holds the matching permission, then reopens the sound menu
 * to redraw its indicators. Each change is saved to players.yml at once.
 */
package me.garvinor.garvinor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClickListener implements Listener {
    private Main plugin;

    /**
     * The listener registers itself with Bukkit when it is constructed, so creating the instance
     * is all that is needed.
     */
    public InventoryClickListener(Main plugin)
    {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event)
    {
        // Menus are recognised by the plugin's name, GarviNor, in the view title. Cancelling before
        // any other check keeps items from being taken, even on empty clicks.
        if (event.getView().getTitle().contains("GarviNor"))
        {
            event.setCancelled(true);

            if (event.getCurrentItem() == null)
            {
                return;
            }

            ItemStack item = event.getCurrentItem();
            Player player = Bukkit.getPlayerExact(event.getWhoClicked().getName());
            // This entry is expected to exist already, because the menus that lead here read it as
            // well.
            ConfigurationSection playerSection = ConfigManager.getPlayers().getConfigurationSection("players").getConfigurationSection(player.getUniqueId().toString());

            // The item was read before any slot is rewritten. After this branch puts the Off
            // button in slot 24, the Off check below still sees the original On item, so it does
            // not flip the value back.
            if (item.isSimilar(Buttons.getOnButton())) {
                event.getClickedInventory().setItem(24, Buttons.getOffButton());
                playerSection.set("alerts", "off");
                ConfigManager.savePlayers();
            }
            if (item.isSimilar(Buttons.getOffButton())) {
                event.getClickedInventory().setItem(24, Buttons.getOnButton());
                playerSection.set("alerts", "on");
                ConfigManager.savePlayers();
            }
            // Opening another inventory replaces the current view. Both menu titles contain
            // "GarviNor", so later clicks keep arriving here.
            if (item.isSimilar(Buttons.getSoundButton())) {
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getBackButton())) {
                new GUIMenu(player).openGUI();
            }
            // A sound is selected with either "hmmmtalkpro.all" or its own per-sound node. Without
            // either, the click stays cancelled and nothing is saved. The other seven branches
            // follow the same pattern.
            if (item.isSimilar(Buttons.getDingButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.ding"))) {
                playerSection.set("alert", "ding");
                ConfigManager.savePlayers();
                // The new menu is built from the value just saved, so the lit indicator moves to
                // Ding.
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getHmmmButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.hmmm"))) {
                playerSection.set("alert", "hmmm");
                ConfigManager.savePlayers();
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getPopButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.pop"))) {
                playerSection.set("alert", "pop");
                ConfigManager.savePlayers();
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getOinkButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.oink"))) {
                playerSection.set("alert", "oink");
                ConfigManager.savePlayers();
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getClickButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.click"))) {
                playerSection.set("alert", "click");
                ConfigManager.savePlayers();
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getGroanButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.groan"))) {
                playerSection.set("alert", "groan");
                ConfigManager.savePlayers();
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getPistonButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.piston"))) {
                playerSection.set("alert", "piston");
                ConfigManager.savePlayers();
                new AlertMenu(player).openGUI();
            }
            if (item.isSimilar(Buttons.getHissButton()) && (player.hasPermission("hmmmtalkpro.all") || player.hasPermission("hmmmtalkpro.hiss"))) {
                playerSection.set("alert", "hiss");
                ConfigManager.savePlayers();
                new AlertMenu(player).openGUI();
            }
        }
    }
}
