package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for Bukkit's file configuration: nested sections read by dotted paths.
 */
public abstract class FileConfiguration {

    protected Map<?, ?> root = Map.of();

    /**
     * The value at a path such as "mysql.host" as text, or null where there is none.
     */
    public String getString(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value == null || value instanceof Map ? null : value.toString();
    }
}
