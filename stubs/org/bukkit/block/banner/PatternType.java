// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.block.banner;

public enum PatternType {
    CROSS, BORDER
}
