// Stand-in for the Bukkit 1.12.2 API, the Minecraft server's, which no registry here serves: only what SI calls.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public interface EnchantmentStorageMeta extends ItemMeta {

    void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);
}
