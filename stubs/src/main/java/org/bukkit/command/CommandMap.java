// Stand-in for the Bukkit API: the server's registered commands, by label.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandMap {

    private final Map<String, Command> known = new HashMap<>();

    public void register(String fallbackPrefix, Command command) {
        known.put(command.getLabel(), command);
        known.put(fallbackPrefix.toLowerCase() + ":" + command.getLabel(), command);
    }

    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        // The label lookup is case-sensitive here, unlike Bukkit's command map, which lowercases
        // the typed label.
        Command command = known.get(words[0]);
        if (command == null) {
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
