/*
 * Adds commands to the server at run time, so plugin.yml needs to list none. setupCmd reads the
 * server's private commandMap field by reflection and keeps it. createCmd builds each
 * PluginCommand through its non-public constructor, makes the given List object its executor, and
 * registers it under the plugin's name. setupCmd must run first, because createCmd uses the stored
 * map and fails while it is still null.
 */
package me.kwp.list;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/** Registers commands in the server's command map, so plugin.yml lists none. */
public class Reflect {

    CommandMap map;

    public void setupCmd() {
        try {
            // getClass() gives the running server's own class, which declares the field; a server
            // class without it throws NoSuchFieldException, rethrown here unchecked.
            Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            field.setAccessible(true);
            map = (CommandMap) field.get(Bukkit.getServer());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void createCmd(String name, List plugin) {
        try {
            Constructor<PluginCommand> constructor = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);
            constructor.setAccessible(true);
            PluginCommand cmd = constructor.newInstance(name, plugin);
            cmd.setExecutor(plugin);
            map.register(plugin.getName(), cmd);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
