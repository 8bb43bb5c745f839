/*
 * Writes colour-coded lines to the server console, each prefixed with the plugin name and a level
 * tag. Tools.setInstance must have run first, since every prefix reads Tools.getInstance().
 */
package ru.zennotra.si.tools;

import org.bukkit.Bukkit;

public class Logger {

    /**
     * Same format as the others but with no level tag, only the plugin name.
     */
    public static void clear(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&e(" + Tools.getInstance().getName() + ") " + text));
    }

    public static void info(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&e(" + Tools.getInstance().getName() + "/INFO) " + text));
    }

    public static void warn(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6(" + Tools.getInstance().getName() + "/WARN) " + text));
    }

    public static void error(String text) {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&c(" + Tools.getInstance().getName() + "/ERROR) " + text));
    }
}
