/*
 * Bukkit plugin entry point that, on enable, keeps itself for static access and hands itself to
 * Tools. It then wires the si command to GiveCommand instances and calls Utils.reload.
 */
package ru.zennotra.si;

import org.bukkit.plugin.java.JavaPlugin;

import ru.zennotra.si.command.GiveCommand;
import ru.zennotra.si.tools.Tools;
import ru.zennotra.si.tools.Utils;

public class Main extends JavaPlugin {

    private static Main instance;

    @Override
    public void onEnable() {
        instance = this;

        Switch();

        Tools.setInstance(this);

        this.getCommand("si").setTabCompleter(new GiveCommand());
        this.getCommand("si").setExecutor(new GiveCommand());

        Utils.reload();
    }

    public static void Switch() {

    }

    public static Main getInstance() {
        return instance;
    }
}
