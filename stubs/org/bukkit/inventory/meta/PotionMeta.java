// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

import org.bukkit.Color;
import org.bukkit.potion.PotionEffect;

public interface PotionMeta extends ItemMeta {

    void addCustomEffect(PotionEffect effect, boolean overwrite);

    void setColor(Color color);
}
