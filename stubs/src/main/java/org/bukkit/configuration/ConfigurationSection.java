// Stand-in for the Bukkit API: a map of keys to values, where a nested map is a section of its own.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Unlike Bukkit, a dotted path is one literal key, not a walk into nested sections.
     */
    public Object get(String path)
    {
        return values.get(path);
    }

    public String getString(String path)
    {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public void set(String path, Object value)
    {
        values.put(path, value);
    }

    public boolean isSet(String path)
    {
        return values.containsKey(path);
    }

    /**
     * Puts a new empty section at the path, in place of whatever was there.
     */
    public ConfigurationSection createSection(String path)
    {
        ConfigurationSection section = new ConfigurationSection();
        values.put(path, section);
        return section;
    }

    public ConfigurationSection getConfigurationSection(String path)
    {
        return isConfigurationSection(path) ? (ConfigurationSection) values.get(path) : null;
    }

    public boolean isConfigurationSection(String path)
    {
        return values.get(path) instanceof ConfigurationSection;
    }

    /**
     * The values with nested sections as plain maps, as YAML writes them.
     */
    public Map<String, Object> getValues()
    {
        Map<String, Object> plain = new LinkedHashMap<>(values);
        plain.replaceAll((key, value) -> value instanceof ConfigurationSection ? ((ConfigurationSection) value).getValues() : value);
        return plain;
    }
}
