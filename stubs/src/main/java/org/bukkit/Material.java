// Stand-in for the Bukkit API: the item materials the plugin uses.
package org.bukkit;

public enum Material {
    ARROW, EGG, EMERALD, GRAY_DYE, GUNPOWDER, JUKEBOX, LEVER, LIME_DYE, PISTON, PORKCHOP, ROTTEN_FLESH, VILLAGER_SPAWN_EGG
}
