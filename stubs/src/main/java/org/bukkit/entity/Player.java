// Stand-in for the Bukkit API: an online player of the stand-in server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    /** Each sound this player heard, as "SOUND at (x, y, z)". */
    public final List<String> heard = new ArrayList<>();
    private final UUID uniqueId;
    private final Location location;
    private final Set<String> permissions = new HashSet<>();
    private Inventory openInventory;

    public Player(String name, Location location)
    {
        super(name);
        // Derived from the name, as an offline-mode server does, so it is the same every run.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId()
    {
        return uniqueId;
    }

    public Location getLocation()
    {
        return location;
    }

    public void addPermission(String node)
    {
        permissions.add(node);
    }

    /**
     * Only nodes added by addPermission count; unlike Bukkit there is no op status or permission
     * default.
     */
    public boolean hasPermission(String node)
    {
        return permissions.contains(node);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch)
    {
        heard.add(sound + " at " + location);
        System.out.println(getName() + " hears " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
    }

    public void openInventory(Inventory inventory)
    {
        openInventory = inventory;
        System.out.println(getName() + " opens \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("  slot " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    public Inventory getOpenInventory()
    {
        return openInventory;
    }
}
