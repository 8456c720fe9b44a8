// Stand-in for the Bukkit API: a YAML configuration, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> root, Map<String, Object> defaults) {
        this.root = root;
        this.defaults = defaults;
    }

    /**
     * Only the file's own values are read here. Bukkit's getConfig would fall back to the jar's
     * defaults for a key missing from the file.
     */
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<String>) value : List.of();
    }

    public Options options() {
        return new Options();
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }

    private static void copy(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            if (value instanceof Map && into.get(key) instanceof Map) {
                copy((Map<String, Object>) into.get(key), (Map<String, Object>) value);
            } else {
                into.putIfAbsent(key, value);
            }
        });
    }

    public class Options {

        public void copyDefaults(boolean value) {
            if (value) {
                copy(root, defaults);
            }
        }
    }
}
