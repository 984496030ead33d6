package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YAML configuration, read with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

    /**
     * An empty configuration where the file is missing or cannot be read, as Bukkit answers.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            Object loaded = new Yaml().load(in);
            if (loaded instanceof Map) {
                configuration.root = (Map<?, ?>) loaded;
            }
        } catch (IOException e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return configuration;
    }
}
