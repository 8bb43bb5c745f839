// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES
}
