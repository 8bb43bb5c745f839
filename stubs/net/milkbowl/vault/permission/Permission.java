// Stand-in for the Vault API: only what SI calls. Economy plug-ins implement it.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public abstract class Permission {

    public abstract String getPrimaryGroup(Player player);

    public abstract String[] getPlayerGroups(Player player);

    public abstract boolean playerAdd(Player player, String permission);

    public abstract boolean playerRemove(Player player, String permission);
}
