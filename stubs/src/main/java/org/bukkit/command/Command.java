// Stand-in for the Bukkit API: a named command.
package org.bukkit.command;

public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getLabel() {
        return name;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
