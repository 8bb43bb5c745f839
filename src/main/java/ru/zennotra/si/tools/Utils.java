/*
 * Keeps config.yml and database.yml in static fields that reload() refills from the plug-in's data
 * folder. The getters return the last loaded copy, and null before any reload. color turns '&'
 * codes into section-sign codes, and sendMessage applies it before sending.
 */
package ru.zennotra.si.tools;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Utils {

    private static FileConfiguration config;
    private static FileConfiguration database;

    public static void reload() {
        config = load("config.yml");
        database = load("database.yml");
    }

    private static FileConfiguration load(String name) {
        File file = new File(Tools.getInstance().getDataFolder(), name);
        // A missing file is first copied out of the jar, so the first load reads the defaults.
        if (!file.exists()) {
            Tools.getInstance().saveResource(name, false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getConfig() {
        return config;
    }

    public static FileConfiguration getDatabase() {
        return database;
    }

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static void sendMessage(CommandSender sender, String text) {
        sender.sendMessage(color(text));
    }
}
