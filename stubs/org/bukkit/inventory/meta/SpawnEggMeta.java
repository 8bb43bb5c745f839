// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

import org.bukkit.entity.EntityType;

public interface SpawnEggMeta extends ItemMeta {

    void setSpawnedType(EntityType type);
}
