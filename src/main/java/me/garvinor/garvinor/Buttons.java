/*
 * Builds the item stacks that serve as menu buttons and state indicators. Each call returns a new
 * stack, identified by its material, its coloured display name and its lore. The click listener
 * finds which button was pressed by comparing the clicked item with a fresh stack from these
 * methods through isSimilar, which checks material and meta but not amount. Changing a material,
 * name or lore here therefore changes what the listener recognises. No two buttons may end up with
 * the same material and meta, or one click would match both.
 */
package me.garvinor.garvinor;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Buttons {
    /**
     * This is the chat-alert toggle shown in the main menu while alerts are on. It uses the same
     * lime dye as getOnIndicator but has a different name and lore, so clicking an indicator never
     * matches this button.
     */
    public static ItemStack getOnButton()
    {
        ItemStack on = new ItemStack(Material.LIME_DYE);
        ItemMeta onMeta = on.getItemMeta();
        onMeta.setDisplayName(ChatColor.AQUA + "Chat Alerts");
        onMeta.setLore(Arrays.asList("On"));
        on.setItemMeta(onMeta);
        return on;
    }

    /**
     * Counterpart of getOnButton, with gray dye and the lore "Off". The listener swaps the two in
     * slot 24 and writes "alerts" to match.
     */
    public static ItemStack getOffButton()
    {
        ItemStack off = new ItemStack(Material.GRAY_DYE);
        ItemMeta offMeta = off.getItemMeta();
        offMeta.setDisplayName(ChatColor.AQUA + "Chat Alerts");
        offMeta.setLore(Arrays.asList("Off"));
        off.setItemMeta(offMeta);
        return off;
    }

    /**
     * Clicking this in the main menu opens the sound selection menu.
     */
    public static ItemStack getSoundButton()
    {
        ItemStack select = new ItemStack(Material.JUKEBOX);
        ItemMeta selectMeta = select.getItemMeta();
        selectMeta.setDisplayName(ChatColor.AQUA + "Sounds");
        selectMeta.setLore(Arrays.asList("Select which sound you would like to play when you chat!"));
        select.setItemMeta(selectMeta);
        return select;
    }

    /**
     * The back button has no lore. Any arrow named "Back" in a menu whose title contains "GarviNor"
     * returns to the main menu.
     */
    public static ItemStack getBackButton()
    {
        ItemStack back = new ItemStack(Material.ARROW);
        ItemMeta backMeta = back.getItemMeta();
        backMeta.setDisplayName(ChatColor.AQUA + "Back");
        back.setItemMeta(backMeta);
        return back;
    }

    /**
     * A status marker placed under each sound button. It has a green name and no lore, and the
     * click listener has no branch for it, so clicking one does nothing beyond the cancelled
     * click.
     */
    public static ItemStack getOnIndicator()
    {
        ItemStack on = new ItemStack(Material.LIME_DYE);
        ItemMeta onMeta = on.getItemMeta();
        onMeta.setDisplayName(ChatColor.GREEN + "On");
        on.setItemMeta(onMeta);
        return on;
    }

    /**
     * Gray version of getOnIndicator, used for every sound that is not the player's current
     * choice.
     */
    public static ItemStack getOffIndicator()
    {
        ItemStack off = new ItemStack(Material.GRAY_DYE);
        ItemMeta offMeta = off.getItemMeta();
        offMeta.setDisplayName(ChatColor.GREEN + "Off");
        off.setItemMeta(offMeta);
        return off;
    }

    /**
     * Like the other seven sound buttons below, this stack only identifies a choice. The value
     * written on click ("ding") and the sound played for it are set in the click and chat
     * listeners, not here.
     */
    public static ItemStack getDingButton() {
        ItemStack ding = new ItemStack(Material.EMERALD);
        ItemMeta dingMeta = ding.getItemMeta();
        dingMeta.setDisplayName(ChatColor.AQUA + "Ding");
        dingMeta.setLore(Arrays.asList("Plays a \"Ding\" sound!"));
        ding.setItemMeta(dingMeta);
        return ding;
    }

    public static ItemStack getHmmmButton() {
        ItemStack hmmm = new ItemStack(Material.VILLAGER_SPAWN_EGG);
        ItemMeta hmmmMeta = hmmm.getItemMeta();
        hmmmMeta.setDisplayName(ChatColor.AQUA + "Hmmm");
        hmmmMeta.setLore(Arrays.asList("Plays a villager hmmm!"));
        hmmm.setItemMeta(hmmmMeta);
        return hmmm;
    }

    public static ItemStack getPopButton() {
        ItemStack pop = new ItemStack(Material.EGG);
        ItemMeta popMeta = pop.getItemMeta();
        popMeta.setDisplayName(ChatColor.AQUA + "Pop");
        popMeta.setLore(Arrays.asList("Plays a popping sound!"));
        pop.setItemMeta(popMeta);
        return pop;
    }

    public static ItemStack getOinkButton() {
        ItemStack oink = new ItemStack(Material.PORKCHOP);
        ItemMeta oinkMeta = oink.getItemMeta();
        oinkMeta.setDisplayName(ChatColor.AQUA + "Oink");
        oinkMeta.setLore(Arrays.asList("Plays a pig oink!"));
        oink.setItemMeta(oinkMeta);
        return oink;
    }

    public static ItemStack getGroanButton() {
        ItemStack groan = new ItemStack(Material.ROTTEN_FLESH);
        ItemMeta groanMeta = groan.getItemMeta();
        groanMeta.setDisplayName(ChatColor.AQUA + "Groan");
        groanMeta.setLore(Arrays.asList("Plays a zombie groan!"));
        groan.setItemMeta(groanMeta);
        return groan;
    }

    public static ItemStack getHissButton() {
        ItemStack hiss = new ItemStack(Material.GUNPOWDER);
        ItemMeta hissMeta = hiss.getItemMeta();
        hissMeta.setDisplayName(ChatColor.AQUA + "Hiss");
        hissMeta.setLore(Arrays.asList("Plays a creeper hiss!"));
        hiss.setItemMeta(hissMeta);
        return hiss;
    }

    public static ItemStack getClickButton() {
        ItemStack click = new ItemStack(Material.LEVER);
        ItemMeta clickMeta = click.getItemMeta();
        clickMeta.setDisplayName(ChatColor.AQUA + "Click");
        clickMeta.setLore(Arrays.asList("Plays a \"click\" sound!"));
        click.setItemMeta(clickMeta);
        return click;
    }

    public static ItemStack getPistonButton() {
        ItemStack piston = new ItemStack(Material.PISTON);
        ItemMeta pistonMeta = piston.getItemMeta();
        pistonMeta.setDisplayName(ChatColor.AQUA + "Piston");
        pistonMeta.setLore(Arrays.asList("Plays a piston push sound!"));
        piston.setItemMeta(pistonMeta);
        return piston;
    }
}
