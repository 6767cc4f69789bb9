// Stand-in for the Bukkit API: a titled inventory whose slots hold items; opened, it is the player's view.
package org.bukkit.inventory;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title)
    {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle()
    {
        return title;
    }

    public int getSize()
    {
        return items.length;
    }

    public ItemStack getItem(int slot)
    {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item)
    {
        items[slot] = item;
    }
}
