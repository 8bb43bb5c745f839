// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);
}
