// Stand-in for the Bukkit 1.12.2 API, the Minecraft server's, which no registry here serves: only what SI calls.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
