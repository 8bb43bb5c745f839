// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;

public interface EnchantmentStorageMeta extends ItemMeta {

    void addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);
}
