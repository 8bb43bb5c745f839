// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

import org.bukkit.block.banner.Pattern;

public interface BannerMeta extends ItemMeta {

    void addPattern(Pattern pattern);
}
