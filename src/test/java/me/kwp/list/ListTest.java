/*
 * Tests the List plugin end to end on the stub server. answer starts a fresh Server over the
 * temporary plugins folder, which enables the plugin, then sends each command and returns every
 * line it replies. Because each answer call builds a new Server, the sequence answer, edit, answer
 * acts as a restart with an edited config.yml.
 */
package me.kwp.list;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListTest {

    @TempDir
    File plugins;

    java.util.List<String> answer(String players, String... commands) throws Exception {
        // Each space-separated word becomes one player, written as name:permission,permission, so
        // "Ann" alone has no permissions.
        Server server = new Server(plugins, Arrays.stream(players.split(" ")).map(Player::new).toList());
        java.util.List<String> lines = new ArrayList<>();
        for (String command : commands) {
            server.dispatchCommand(lines::add, command);
        }
        return lines;
    }

    void edit(String from, String to) throws Exception {
        // edit works on plain text, so from must match the written file exactly. The file exists
        // only after an answer call has enabled the plugin once.
        Path config = plugins.toPath().resolve("List/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    @Test
    void listAndOnlineShowPlayersUnderTheFirstGroupTheyHold() throws Exception {
        var lines = Arrays.asList("§7Online: §f4", "§4Owners (1): §4Ann", "§5Devs (0): ", "§cStaff (2): §cBob§7, §cCy", "§6Donors (0): ",
                "§2Builders (0): ", "§fPlayers (0): ");
        var both = answer("Ann:list.players,list.owners Bob:list.staff Cy:list.staff Dee", "list", "/online");
        assertEquals(lines, both.subList(0, 7));
        assertEquals(lines, both.subList(7, 14));
    }

    @Test
    void firstStartWritesConfigAndRestartKeepsEdit() throws Exception {
        answer("Ann");
        edit("'&4'", "'&1'");
        assertEquals("§4Owners (1): §1Ann", answer("Ann:list.owners", "list").get(1));
    }

    @Test
    void absentPermissionKeySkipsGroupAndNoMessagesSendNothing() throws Exception {
        answer("Ann");
        edit("  owners: list.owners\n", "");
        assertEquals("§cStaff (1): §cAnn", answer("Ann:list.owners,list.staff", "list").get(3));
        edit("messages:", "messages: []\nold:");
        assertEquals(0, answer("Ann", "list").size());
    }
}
