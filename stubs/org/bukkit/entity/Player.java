// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

    PlayerInventory getInventory();

    UUID getUniqueId();
}
