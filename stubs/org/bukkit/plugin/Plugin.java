// Stand-in for the Bukkit 1.12.2 API, the Minecraft server's, which no registry here serves: only what SI calls.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    boolean isEnabled();
}
