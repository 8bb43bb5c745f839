// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    /** A meta of every type; as on a server, what is set on it stays on the item only through setItemMeta. */
    public ItemMeta getItemMeta() {
        // Returns set meta itself; Bukkit returns a copy.
        return meta != null ? meta : new StandInItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return type + " x" + amount + " data=" + damage + (meta == null ? "" : " " + meta);
    }
}
