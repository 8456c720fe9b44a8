// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and runs console commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final CommandMap commandMap = new CommandMap();
    final Collection<Player> players;
    public final String pluginName;
    public final File pluginFolder;

    /**
     * Bukkit loads a plug-in from its jar through its own class loader and calls onLoad before
     * onEnable. Here the main class named in plugin.yml is created directly, and only onEnable
     * runs.
     */
    public Server(File plugins, Collection<Player> players) throws ReflectiveOperationException {
        Bukkit.server = this;
        this.players = players;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        pluginName = (String) description.get("name");
        pluginFolder = new File(plugins, pluginName);
        ((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public void dispatchCommand(CommandSender sender, String line) {
        if (!commandMap.dispatch(sender, line.replaceFirst("^/", ""))) {
            sender.sendMessage("Unknown command: " + line);
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("plugins"), Arrays.stream(args).map(Player::new).toList());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.dispatchCommand(System.out::println, in.nextLine());
        }
    }
}
