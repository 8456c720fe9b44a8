// Stand-in for the Bukkit API, which no registry here serves: static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

    /**
     * Each new Server overwrites this, while real Bukkit lets it be set only once.
     */
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players;
    }
}
