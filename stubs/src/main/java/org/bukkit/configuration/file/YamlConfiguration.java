// Stand-in for the Bukkit API: a configuration read from and written to a YAML file through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    /**
     * An empty or unreadable file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(in);
            if (data instanceof Map) {
                fill(config, (Map<?, ?>) data);
            }
        } catch (IOException | YAMLException e) {
            System.out.println("Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }

    private static void fill(ConfigurationSection section, Map<?, ?> data)
    {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (entry.getValue() instanceof Map) {
                fill(section.createSection(String.valueOf(entry.getKey())), (Map<?, ?>) entry.getValue());
            } else {
                section.set(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    @Override
    public void save(File file) throws IOException
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Bukkit's save first makes any missing parent folders, but here a missing folder makes
        // the FileWriter throw.
        try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
            new Yaml(options).dump(getValues(), out);
        }
    }
}
