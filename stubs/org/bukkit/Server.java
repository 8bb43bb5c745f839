// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

    Player getPlayerExact(String name);

    CommandSender getConsoleSender();

    PluginManager getPluginManager();

    ServicesManager getServicesManager();
}
