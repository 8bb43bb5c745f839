// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit;

public enum Material {
    DIAMOND_SWORD, LEATHER_CHESTPLATE, POTION, BANNER, ENCHANTED_BOOK, WRITTEN_BOOK, COMMAND, MONSTER_EGG, SKULL_ITEM,
    FIREWORK
}
