// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory;

public interface PlayerInventory {

    void addItem(ItemStack... items);
}
