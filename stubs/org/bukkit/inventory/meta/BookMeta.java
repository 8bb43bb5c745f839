// Stand-in for the Bukkit 1.12.2 API: only what SI calls.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {

    enum Generation {
        ORIGINAL
    }

    void setAuthor(String author);

    void setPages(List<String> pages);

    void setGeneration(Generation generation);
}
