// Stand-in for the Bukkit API's plugin manager: loads plugins, passes events to listeners, commands to plugins.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public PluginManager(File pluginsFolder)
    {
        this.pluginsFolder = pluginsFolder;
        // A server makes its plugins folder at start, so each plugin can make its own folder in it.
        pluginsFolder.mkdirs();
    }

    /**
     * Loads a plugin jar (or classes folder) by its plugin.yml, registers its commands and enables it.
     */
    public JavaPlugin loadPlugin(File file) throws Exception
    {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
            {
                // The plugin's own classes come from its own file, so each load starts afresh.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        if (description.get("commands") instanceof Map) {
            for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
                commands.put(String.valueOf(command), plugin);
            }
        }
        plugins.add(plugin);
        // Bukkit's loadPlugin only loads a plugin, and enabling it is a separate step. Here
        // loading also enables the plugin at once.
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugins()
    {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        // The plugin argument is ignored, whereas Bukkit ties each handler to its plugin and
        // refuses one that is not enabled. Any method with one parameter is taken, not just those
        // taking an Event.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    public void callEvent(Object event)
    {
        // Handlers run in the order they were registered, without Bukkit's priorities or its
        // ignoreCancelled filtering.
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName());
                    e.printStackTrace(System.out);
                }
            }
        }
    }

    public void dispatchCommand(CommandSender sender, String label, String[] args)
    {
        JavaPlugin plugin = commands.get(label);
        if (plugin == null) {
            sender.sendMessage("Unknown command");
        } else {
            plugin.onCommand(sender, new Command(label), label, args);
        }
    }
}
