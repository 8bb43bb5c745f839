// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    boolean isEnabled();
}
