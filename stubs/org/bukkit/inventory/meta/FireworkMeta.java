// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

public interface FireworkMeta extends ItemMeta {

    void setPower(int power);
}
