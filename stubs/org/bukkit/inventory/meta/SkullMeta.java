// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
