// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.command;

public abstract class Command {
}
