// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {

    void setDisplayName(String name);

    void setLore(List<String> lore);

    void addItemFlags(ItemFlag... itemFlags);

    void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    void setUnbreakable(boolean unbreakable);
}
