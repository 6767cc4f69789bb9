/*
 * Drives the compiled plugin end to end through the Server class in stubs. Each test feeds the
 * plugin console lines (join, perm, cmd, click, chat, stop) and then reads back either the YAML
 * files the plugin wrote to disk or what the Player and Inventory objects recorded. The helpers
 * all use the shared server field, so start must run before run, section, open, item or heard. A
 * second start in the same test acts as a restart on the same folder.
 */
package me.garvinor.garvinor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server in a fresh folder, loads the plugin from its plugin.yml and
 * types the lines a console would.
 */
class GarviNorTest {
    /**
     * These are the expected ItemStack.toString forms: the material, the quoted display name, then
     * the lore list if there is one. ON and OFF are the alerts toggle in the main menu. LIT and
     * UNLIT are the marker nine slots after each sound button.
     */
    private static final String ON = "LIME_DYE \"\u00a7bChat Alerts\" [On]";
    private static final String OFF = "GRAY_DYE \"\u00a7bChat Alerts\" [Off]";
    private static final String LIT = "LIME_DYE \"\u00a7aOn\"";
    private static final String UNLIT = "GRAY_DYE \"\u00a7aOff\"";

    /**
     * JUnit gives each test a new empty folder, so no files carry over between tests. Restarts
     * within one test reuse this folder.
     */
    @TempDir
    File dir;
    private Server server;

    /**
     * Constructing a Server replaces the static one that Bukkit hands out, so the old players are
     * gone and each player must join again. The plugin's classes are loaded afresh from
     * target/classes, so any static state in them also starts over. This needs a build that has
     * already compiled the plugin and its plugin.yml into that folder.
     */
    private void start(String... lines) throws Exception
    {
        server = new Server(dir);
        server.getPluginManager().loadPlugin(new File("target/classes"));
        run(lines);
    }

    /**
     * The false that handle returns on stop is ignored, so any lines after stop are still handled,
     * with the plugins already disabled.
     */
    private void run(String... lines)
    {
        for (String line : lines) {
            server.handle(line);
        }
    }

    private File file(String name)
    {
        // The plugin's data folder is named by the name in plugin.yml, so this assumes that name
        // is GarviNor.
        return new File(dir, "plugins/GarviNor/" + name);
    }

    private ConfigurationSection section(String name)
    {
        // This reads players.yml from disk rather than from the plugin's memory, so every
        // assertion checks what was actually saved. The player must be online on the current
        // server, or getPlayerExact gives null and this throws.
        return YamlConfiguration.loadConfiguration(file("players.yml")).getConfigurationSection("players")
                .getConfigurationSection(Bukkit.getPlayerExact(name).getUniqueId().toString());
    }

    private Inventory open()
    {
        // This always looks at Alice's view, so every test that calls item must have Alice's menu
        // open.
        return Bukkit.getPlayerExact("Alice").getOpenInventory();
    }

    private String item(int slot)
    {
        ItemStack item = open().getItem(slot);
        // An empty slot gives null, so callers can compare a slot with null directly.
        return item == null ? null : item.toString();
    }

    private List<String> heard(String name)
    {
        // This returns the live list, so a size read after more chat lines counts every sound
        // heard so far.
        return Bukkit.getPlayerExact(name).heard;
    }

    @Test
    void enableWritesTheDefaultConfigAndThePlayersSection() throws Exception
    {
        // No player joins here, so the defaults and the empty players section come from enabling
        // alone.
        start();
        FileConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
        assertEquals("on", config.get("default-alert-value"));
        assertEquals("ding", config.get("default-alert"));
        assertTrue(YamlConfiguration.loadConfiguration(file("players.yml")).isConfigurationSection("players"));
    }

    @Test
    void editedConfigSurvivesARestartAndAnOddAlertValueGivesOn() throws Exception
    {
        start("stop");
        // The first run made the files. This overwrites config.yml with a value that is neither on
        // nor off, and with a sound name that no menu button uses.
        Files.writeString(file("config.yml").toPath(), "default-alert-value: maybe\ndefault-alert: oink\n");
        start("join Alice");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
        // The edited file must survive the next enable without being overwritten by the defaults.
        assertEquals("maybe", config.get("default-alert-value"));
        assertEquals("oink", config.get("default-alert"));
        // Any alert value other than off gives a new player alerts on. Here "maybe" becomes "on",
        // while the sound name is copied as written.
        assertEquals("on", section("Alice").get("alerts"));
        assertEquals("oink", section("Alice").get("alert"));

        Files.writeString(file("config.yml").toPath(), "default-alert-value: off\ndefault-alert: oink\n");
        start("join Bob");
        assertEquals("off", section("Bob").get("alerts"));
    }

    @Test
    void joinGivesThePlayerTheDefaults() throws Exception
    {
        start("join Alice");
        assertEquals("on", section("Alice").get("alerts"));
        assertEquals("ding", section("Alice").get("alert"));
    }

    @Test
    void aKnownPlayerKeepsTheirSettingsOnJoinAndHtInALaterRun() throws Exception
    {
        // In the first run, click 24 turns alerts off, click 20 opens the sounds menu, and click
        // 34 picks gunpowder, which stores hiss (see the later test). The stop then saves.
        start("join Alice", "perm Alice hmmmtalkpro.all", "cmd Alice ht", "click Alice 24", "click Alice 20", "click Alice 34", "stop");
        // On the rejoin, Alice already has a section, so it must not be reset to the defaults.
        start("join Alice", "cmd Alice ht");
        assertEquals(OFF, item(24));
        assertEquals("off", section("Alice").get("alerts"));
        assertEquals("hiss", section("Alice").get("alert"));
    }

    @Test
    void htOpensTheMainMenu() throws Exception
    {
        start("join Alice", "cmd Alice ht");
        assertEquals("GarviNor - Select an option!", open().getTitle());
        assertEquals("JUKEBOX \"\u00a7bSounds\" [Select which sound you would like to play when you chat!]", item(20));
        assertEquals(ON, item(24));
    }

    @Test
    void theToggleFlipsAlertsBothWaysAndSavesThem() throws Exception
    {
        // No stop happens before reading players.yml, so each toggle must be written to disk at
        // once.
        start("join Alice", "cmd Alice ht", "click Alice 24");
        assertEquals(OFF, item(24));
        assertEquals("off", section("Alice").get("alerts"));
        run("click Alice 24");
        assertEquals(ON, item(24));
        assertEquals("on", section("Alice").get("alerts"));
    }

    @Test
    void soundsOpensTheAlertMenuWithOnlyTheStoredSoundLit() throws Exception
    {
        start("join Alice", "cmd Alice ht", "click Alice 20");
        assertEquals("GarviNor - Select an alert!", open().getTitle());
        // There are eight buttons in two rows of four, at slots 1, 3, 5, 7 and 28, 30, 32, 34,
        // each with its marker nine slots after it. The stored default sound ding belongs to the
        // emerald at slot 1, so only slot 10 is lit.
        String[] buttons = {"EMERALD", "VILLAGER_SPAWN_EGG", "EGG", "PORKCHOP", "LEVER", "ROTTEN_FLESH", "PISTON", "GUNPOWDER"};
        int[] slots = {1, 3, 5, 7, 28, 30, 32, 34};
        for (int i = 0; i < slots.length; i++) {
            assertTrue(item(slots[i]).startsWith(buttons[i] + " "), item(slots[i]));
            assertEquals(i == 0 ? LIT : UNLIT, item(slots[i] + 9));
        }
        assertEquals("ARROW \"\u00a7bBack\"", item(49));
    }

    @Test
    void aSoundButtonWithItsOwnNodeStoresTheSoundAndLightsIt() throws Exception
    {
        // The pop node unlocks the egg at slot 5. Its marker at 14 lights and ding's marker at 10
        // goes dark.
        start("join Alice", "perm Alice hmmmtalkpro.pop", "cmd Alice ht", "click Alice 20", "click Alice 5");
        assertEquals("pop", section("Alice").get("alert"));
        assertEquals(LIT, item(14));
        assertEquals(UNLIT, item(10));
    }

    @Test
    void aSoundButtonWithoutAllOrItsOwnNodeChangesNothing() throws Exception
    {
        start("join Alice", "perm Alice hmmmtalkpro.pop", "cmd Alice ht", "click Alice 20");
        Inventory menu = open();
        // Alice has only the pop node, so gunpowder is refused. The same inventory object stays
        // open, and the click is cancelled, since otherwise Server.click would take the item out
        // of slot 34.
        run("click Alice 34");
        assertSame(menu, open());
        assertTrue(item(34).startsWith("GUNPOWDER "));
        assertEquals(UNLIT, item(43));
        assertEquals("ding", section("Alice").get("alert"));
        // With hmmmtalkpro.all the same click is now accepted, whatever the sound's own node.
        run("perm Alice hmmmtalkpro.all", "click Alice 34");
        assertEquals(LIT, item(43));
        assertEquals("hiss", section("Alice").get("alert"));
    }

    @Test
    void backReturnsToTheMainMenu() throws Exception
    {
        start("join Alice", "cmd Alice ht", "click Alice 20", "click Alice 49");
        assertEquals("GarviNor - Select an option!", open().getTitle());
        assertEquals(ON, item(24));
    }

    @Test
    void menuClicksAreCancelledAndOtherInventoriesLeftAlone() throws Exception
    {
        // Clicking the lit marker at 10 must leave it in place. An uncancelled click would have
        // emptied the slot.
        start("join Alice", "cmd Alice ht", "click Alice 20", "click Alice 10");
        assertEquals(LIT, item(10));
        // A plain chest is not a plugin menu, so the click goes through and the server takes the
        // emerald, leaving slot 0 empty.
        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        chest.setItem(0, new ItemStack(Material.EMERALD));
        Bukkit.getPlayerExact("Alice").openInventory(chest);
        run("click Alice 0");
        assertNull(chest.getItem(0));
    }

    @Test
    void chatPlaysTheChattersSoundAtTheirLocationForEveryoneWithAlertsOn() throws Exception
    {
        start("join Alice", "join Bob", "perm Alice hmmmtalkpro.pop", "cmd Alice ht", "click Alice 20", "click Alice 5", "chat Alice hello");
        // Alice joined first, so her location is (0.0, 64.0, 0.0), and Bob's is (1.0, 64.0, 0.0).
        // Bob must hear the sound at Alice's coordinates, not his own.
        List<String> sound = List.of("ENTITY_CHICKEN_EGG at " + Bukkit.getPlayerExact("Alice").getLocation());
        assertEquals(sound, heard("Alice"));
        assertEquals(sound, heard("Bob"));
    }

    @Test
    void alertsOffSilenceTheListenerAndTheChatter() throws Exception
    {
        // Bob has alerts off, so only Alice hears her own chat.
        start("join Alice", "join Bob", "cmd Bob ht", "click Bob 24", "chat Alice hi");
        assertEquals(1, heard("Alice").size());
        assertTrue(heard("Bob").isEmpty());
        // Now Bob is on and Alice is off. Her next chat adds nothing to either list, so a chatter
        // with alerts off plays no sound for anyone.
        run("click Bob 24", "cmd Alice ht", "click Alice 24", "chat Alice hi");
        assertEquals(1, heard("Alice").size());
        assertTrue(heard("Bob").isEmpty());
    }

    @Test
    void stopSavesPlayersAndRereadsConfig() throws Exception
    {
        start("join Alice");
        // The file is deleted while the server runs, so only the save on stop can bring Alice's
        // section back.
        file("players.yml").delete();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // A CommandSender prints its messages to System.out with its name in brackets, and the
        // console sender is named CONSOLE. So the expected text shows the plugin sent its reload
        // message to the console.
        System.setOut(new PrintStream(out, true));
        try {
            run("stop");
        } finally {
            // System.out is restored even if stop throws, so later output is not lost into the
            // buffer.
            System.setOut(console);
        }
        assertEquals("ding", section("Alice").get("alert"));
        assertTrue(out.toString().contains("[CONSOLE] Reloaded config.yml"));
    }
}
