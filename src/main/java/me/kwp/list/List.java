/*
 * Bukkit plugin that answers the list and online commands with configurable, colour-coded lines
 * naming the online players, sorted into permission groups. onEnable passes both command names and
 * this plugin to the Reflect helper and makes sure a config.yml exists in the data folder. On
 * every call, onCommand reads colour codes, group permissions and message templates from that
 * config, puts each online player into at most one group, and sends each template line to the
 * sender with its placeholders filled in.
 */
package me.kwp.list;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class List extends JavaPlugin implements CommandExecutor {

    Reflect ref = new Reflect();

    @Override
    public void onEnable() {
        ref.setupCmd();
        ref.createCmd("list", this);
        ref.createCmd("online", this);
        // The folder is created first so that the config file check and save below have somewhere
        // to work.
        if (!getDataFolder().exists()) {
            getDataFolder().mkdirs();
        }
        File file = new File(getDataFolder(), "config.yml");
        // The bundled default config is copied out only when no config.yml is on disk, so an
        // edited file is kept; saveConfig then writes the loaded configuration back in both cases.
        if (!file.exists()) {
            this.saveDefaultConfig();
            getConfig().options().copyDefaults(true);
        }
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // This compares the command's own label rather than the alias typed, so both registered
        // commands share this body; any other command just returns true.
        if (cmd.getLabel().equalsIgnoreCase("online") || cmd.getLabel().equalsIgnoreCase("list")) {
            int total = 0;
            // Colour settings use & codes, which are turned into § so the client renders them as
            // colours.
            String commacolor = getConfig().getString("colors.commas").replaceAll("&", "§");
            String ownerscolor = getConfig().getString("colors.owners").replaceAll("&", "§");
            String devscolor = getConfig().getString("colors.devs").replaceAll("&", "§");
            String staffcolor = getConfig().getString("colors.staff").replaceAll("&", "§");
            String donorscolor = getConfig().getString("colors.donors").replaceAll("&", "§");
            String builderscolor = getConfig().getString("colors.builders").replaceAll("&", "§");
            String playerscolor = getConfig().getString("colors.players").replaceAll("&", "§");
            String owners = "", devs = "", staff = "", donors = "", builders = "", players = "";
            int ownerint = 0, devint = 0, staffint = 0, donorint = 0, builderint = 0, playerint = 0;
            // Each player is listed only under the first group whose permission they hold
            for (Player p : Bukkit.getOnlinePlayers()) {
                // total counts every online player, including those holding none of the six
                // permissions, so it can exceed the sum of the group counts.
                total++;
                if (getConfig().getString("perms.owners") != null && p.hasPermission(getConfig().getString("perms.owners"))) {
                    // A group string counts as empty while it is at most one character long; after
                    // the first name it holds colour plus name, e.g. §c and Steve give §cSteve,
                    // and with commas set to §7, Alex is then appended as §cSteve§7, §cAlex.
                    if (owners.length() <= 1) {
                        owners = ownerscolor + p.getName();
                    } else {
                        owners = owners + commacolor + ", " + ownerscolor + p.getName();
                    }
                    ownerint++;
                } else if (getConfig().getString("perms.devs") != null && p.hasPermission(getConfig().getString("perms.devs"))) {
                    if (devs.length() <= 1) {
                        devs = devscolor + p.getName();
                    } else {
                        devs = devs + commacolor + ", " + devscolor + p.getName();
                    }
                    devint++;
                } else if (getConfig().getString("perms.staff") != null && p.hasPermission(getConfig().getString("perms.staff"))) {
                    if (staff.length() <= 1) {
                        staff = staffcolor + p.getName();
                    } else {
                        staff = staff + commacolor + ", " + staffcolor + p.getName();
                    }
                    staffint++;
                } else if (getConfig().getString("perms.donors") != null && p.hasPermission(getConfig().getString("perms.donors"))) {
                    if (donors.length() <= 1) {
                        donors = donorscolor + p.getName();
                    } else {
                        donors = donors + commacolor + ", " + donorscolor + p.getName();
                    }
                    donorint++;
                } else if (getConfig().getString("perms.builders") != null && p.hasPermission(getConfig().getString("perms.builders"))) {
                    if (builders.length() <= 1) {
                        builders = builderscolor + p.getName();
                    } else {
                        builders = builders + commacolor + ", " + builderscolor + p.getName();
                    }
                    builderint++;
                } else if (getConfig().getString("perms.players") != null && p.hasPermission(getConfig().getString("perms.players"))) {
                    if (players.length() <= 1) {
                        players = playerscolor + p.getName();
                    } else {
                        players = players + commacolor + ", " + playerscolor + p.getName();
                    }
                    playerint++;
                }
            }
            // Each entry of the messages list is sent as its own line, so an empty list sends
            // nothing.
            for (String m : getConfig().getStringList("messages")) {
                String messagetemp = m.replace("%players_Amount%", Integer.toString(playerint)).replace("%owners_Amount%", Integer.toString(ownerint)).replace("%devs_Amount%", Integer.toString(devint)).replace("%staff_Amount%", Integer.toString(staffint)).replace("%builders_Amount%", Integer.toString(builderint)).replace("%donors_Amount%", Integer.toString(donorint));
                // The & to § conversion runs after the names are inserted, so it also converts any
                // & inside the inserted group strings, not just in the template.
                messagetemp = messagetemp.replace("%players_Names%", players).replace("%devs_Names%", devs).replace("%staff_Names%", staff).replace("%builders_Names%", builders).replace("%owners_Names%", owners).replace("%donors_Names%", donors).replaceAll("&", "§");
                messagetemp = messagetemp.replace("%Total%", Integer.toString(total));
                sender.sendMessage(messagetemp);

            }
        } else {
            return true;
        }
        // Returning true in both branches means Bukkit never shows the command's usage message.
        return true;
    }
}
