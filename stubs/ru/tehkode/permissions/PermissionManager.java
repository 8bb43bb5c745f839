// Stand-in for the PermissionsEx plug-in: only what SI calls.
package ru.tehkode.permissions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/** The users that PermissionsEx holds, one for each player. */
public class PermissionManager {

    private final Map<UUID, PermissionUser> users = new HashMap<>();

    public PermissionUser getUser(Player player) {
        return users.computeIfAbsent(player.getUniqueId(), id -> new PermissionUser());
    }
}
