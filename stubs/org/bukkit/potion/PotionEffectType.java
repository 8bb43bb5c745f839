// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED;

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : values()) {
            // Case-sensitive here, unlike Bukkit.
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
