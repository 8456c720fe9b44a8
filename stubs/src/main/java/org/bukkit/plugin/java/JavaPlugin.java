// Stand-in for the Bukkit API: a plug-in's main class, with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private final File configFile = new File(getDataFolder(), "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public String getName() {
        return Bukkit.getServer().pluginName;
    }

    public File getDataFolder() {
        return Bukkit.getServer().pluginFolder;
    }

    public void saveDefaultConfig() {
        getDataFolder().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (!configFile.exists()) {
                Files.copy(in, configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // A missing config.yml throws here, whereas Bukkit's getConfig gives an empty
            // configuration backed by the jar's defaults.
            if (config == null) {
                config = new FileConfiguration(new Yaml().load(Files.readString(configFile.toPath())), new Yaml().load(getClass().getResourceAsStream("/config.yml")));
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
