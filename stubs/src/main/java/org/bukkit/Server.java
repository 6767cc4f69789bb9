// Stand-in for a Minecraft server: loads the plugin jars in plugins/ and lets typed lines act as players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/**
 * Bukkit's Server is an interface that the server software implements. This is a concrete class
 * with a console loop and line handling of its own.
 */
public class Server {
    private static final String USAGE = "Usage: join <player> | perm <player> <node> | cmd <player> <command> [args...]"
            + " | click <player> <slot> | chat <player> <message...> | stop (the player online, the slot in the open inventory)";

    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager;
    private final CommandSender console = new CommandSender("CONSOLE");

    public Server(File folder)
    {
        this.pluginManager = new PluginManager(new File(folder, "plugins"));
        // Each new Server silently replaces the static one, whereas Bukkit.setServer throws if a
        // server is already set.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("."));
        // The PluginManager made plugins/ if it was missing, so it can be listed.
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.getPluginManager().loadPlugin(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.handle(line)) { }
        if (line == null) {
            server.handle("stop");
        }
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public CommandSender getConsoleSender()
    {
        return console;
    }

    /**
     * Carries out one typed line. Returns false on stop, after the plugins are disabled.
     */
    public boolean handle(String line)
    {
        String[] words = line.trim().split("\\s+");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        if (words[0].equals("stop") && words.length == 1) {
            pluginManager.disablePlugins();
            return false;
        }
        if (words[0].equals("join") && words.length == 2 && player == null) {
            player = new Player(words[1], new Location(players.size(), 64, 0));
            players.put(words[1], player);
            System.out.println(words[1] + " joined the game");
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (player == null) {
            System.out.println(USAGE);
        } else if (words[0].equals("perm") && words.length == 3) {
            player.addPermission(words[2]);
        } else if (words[0].equals("cmd") && words.length > 2) {
            pluginManager.dispatchCommand(player, words[2], Arrays.copyOfRange(words, 3, words.length));
        } else if (words[0].equals("click") && words.length == 3 && words[2].matches("\\d{1,2}")
                && player.getOpenInventory() != null && Integer.parseInt(words[2]) < player.getOpenInventory().getSize()) {
            click(player, Integer.parseInt(words[2]));
        } else if (words[0].equals("chat") && words.length > 2) {
            pluginManager.callEvent(new AsyncPlayerChatEvent(player));
            System.out.println("<" + words[1] + "> " + line.trim().split("\\s+", 3)[2]);
        } else {
            System.out.println(USAGE);
        }
        return true;
    }

    private void click(Player player, int slot)
    {
        Inventory view = player.getOpenInventory();
        ItemStack item = view.getItem(slot);
        // The view and the clicked inventory are the same object here. On a real server, a click
        // in the player's own inventory reports a different clicked inventory.
        InventoryClickEvent event = new InventoryClickEvent(view, view, item, player);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && item != null) {
            // Nothing stopped the click, so the player takes the item, as on a real server.
            view.setItem(slot, null);
            System.out.println(player.getName() + " takes " + item + " from slot " + slot);
        } else if (player.getOpenInventory() == view && view.getItem(slot) != item) {
            System.out.println("  slot " + slot + " is now " + view.getItem(slot));
        }
    }
}
