// Stand-in for the Bukkit API: a player clicked a slot of the inventory open for them.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Inventory view;
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private final Player whoClicked;
    private boolean cancelled;

    public InventoryClickEvent(Inventory view, Inventory clickedInventory, ItemStack currentItem, Player whoClicked)
    {
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
        this.whoClicked = whoClicked;
    }

    /**
     * Bukkit returns an InventoryView holding a top and a bottom inventory. Here it is the single
     * open Inventory.
     */
    public Inventory getView()
    {
        return view;
    }

    public Inventory getClickedInventory()
    {
        return clickedInventory;
    }

    public ItemStack getCurrentItem()
    {
        return currentItem;
    }

    public Player getWhoClicked()
    {
        return whoClicked;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }
}
