// Stand-in for the Bukkit API: the colours the plugin uses, read as Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GREEN('a');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
