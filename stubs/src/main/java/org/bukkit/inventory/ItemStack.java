// Stand-in for the Bukkit API: an item of a material, with a display name and lore.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type)
    {
        this.type = type;
    }

    public Material getType()
    {
        return type;
    }

    /**
     * Unlike Bukkit, this gives the stored meta itself, not a copy.
     */
    public ItemMeta getItemMeta()
    {
        return meta;
    }

    public void setItemMeta(ItemMeta meta)
    {
        this.meta = meta;
    }

    /**
     * Same material, display name and lore.
     */
    public boolean isSimilar(ItemStack other)
    {
        return other != null && type == other.type && Objects.equals(meta.getDisplayName(), other.meta.getDisplayName())
                && Objects.equals(meta.getLore(), other.meta.getLore());
    }

    @Override
    public String toString()
    {
        return type + " \"" + meta.getDisplayName() + "\"" + (meta.getLore() == null ? "" : " " + meta.getLore());
    }
}
