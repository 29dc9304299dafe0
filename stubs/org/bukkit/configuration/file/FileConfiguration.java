// Paper stub.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }

    public boolean getBoolean(String path, boolean def) { return (Boolean) values.getOrDefault(path, def); }

    public int getInt(String path, int def) { return number(path, def).intValue(); }

    public long getLong(String path, long def) { return number(path, def).longValue(); }

    public double getDouble(String path, double def) { return number(path, def).doubleValue(); }

    /**
     * A value of another type throws ClassCastException here, while Bukkit returns the default.
     */
    private Number number(String path, Number def) { return (Number) values.getOrDefault(path, def); }
}
