// Stand-in for the Bukkit API: a plug-in's command, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    /**
     * The owner is ignored, while Bukkit keeps it and uses it as the default executor.
     */
    protected PluginCommand(String name, Plugin owner) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
