// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;

    /**
     * No null check on type, unlike Bukkit, which throws.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return type + "(amplifier=" + amplifier + ", duration=" + duration + ")";
    }
}
