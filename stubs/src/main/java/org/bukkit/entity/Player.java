// Stand-in for the Bukkit API: an online player, made from "name:permission,permission".
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

public class Player {

    private final String name;
    private final List<String> permissions;

    public Player(String spec) {
        String[] parts = spec.split(":", 2);
        name = parts[0];
        permissions = parts.length > 1 ? Arrays.asList(parts[1].split(",")) : List.of();
    }

    public String getName() {
        return name;
    }

    /**
     * Only exactly listed nodes count here, whereas Bukkit also applies permission defaults and
     * operator status.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
