// Stand-in for a player on the Minecraft server, which can't be had here: what is sent to the player or put into the
// inventory is printed with the player's name.
package host;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class OnlinePlayer implements Player, PlayerInventory {

    private final String name;
    private final List<String> permissions;
    private final PrintStream out;
    private final UUID uniqueId = UUID.randomUUID();

    OnlinePlayer(String name, String[] permissions, PrintStream out) {
        this.name = name;
        this.permissions = Arrays.asList(permissions);
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * "*" grants every node here; plain Bukkit gives it no such meaning.
     */
    @Override
    public boolean hasPermission(String name) {
        return permissions.contains("*") || permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        out.println("to " + name + ": " + message);
    }

    @Override
    public PlayerInventory getInventory() {
        return this;
    }

    @Override
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            out.println("to " + name + "'s inventory: " + item);
        }
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }
}
