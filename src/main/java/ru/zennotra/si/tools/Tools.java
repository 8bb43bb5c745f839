/*
 * Gives static access to the owning plugin and to services from other plugins: Vault economy and
 * permissions, LuckPerms or PermissionsEx prefixes and suffixes, and WorldGuard and WorldEdit. The
 * economy and permission providers are stored only by loadEconomy and loadPermission, so those
 * must run before the money and group helpers, which call straight into the stored provider.
 * LuckPerms is fetched lazily on first use and cached, while the other plugins are looked up on
 * every call. When Vault is absent, each load method logs a message and disables the plugin given
 * to setInstance.
 */
package ru.zennotra.si.tools;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.model.user.User;
import net.luckperms.api.query.QueryOptions;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Tools {

    /**
     * Set by Main.onEnable; Logger and the disable paths below read it.
     */
    private static JavaPlugin instance;

    public static JavaPlugin getInstance() {
        return instance;
    }

    public static void setInstance(JavaPlugin instance) {
        Tools.instance = instance;
    }

    private static Economy economy;

    public static void loadEconomy() {
        // Vault being installed is the only check here; the registration lookup assumes some
        // plugin has registered an Economy provider.
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            RegisteredServiceProvider<Economy> registeredServiceProvider = Bukkit.getServicesManager().getRegistration(Economy.class);
            economy = registeredServiceProvider.getProvider();
        } else {
            Logger.info("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd Vault \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd, \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
            // Disables the plugin stored by setInstance, so setInstance must have been called
            // before this.
            Bukkit.getPluginManager().disablePlugin(getInstance());
        }
    }

    public static Economy getEconomy() {
        return economy;
    }

    public static boolean takeMoney(Player player, double money) {
        // The balance is checked before withdrawing, so a short account returns false without any
        // withdraw call. For example, a balance of 5.0 and money of 10.0 gives false; otherwise
        // the provider's own success flag is returned.
        if (getEconomy().getBalance(player) < money) return false;
        EconomyResponse economyResponse = getEconomy().withdrawPlayer(player, money);
        return economyResponse.transactionSuccess();
    }

    public static void addMoney(Player player, double money) {
        getEconomy().depositPlayer(player, money);
    }

    public static double getBalance(Player player) {
        return getEconomy().getBalance(player);
    }

    private static Permission permission;

    public static void loadPermission() {
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            RegisteredServiceProvider<Permission> registeredServiceProvider = Bukkit.getServicesManager().getRegistration(Permission.class);
            // The cached provider backs all four group and permission helpers below.
            permission = registeredServiceProvider.getProvider();
        } else {
            Logger.info("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd Vault \ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd, \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
            Bukkit.getPluginManager().disablePlugin(getInstance());
        }
    }

    public static Permission getPermission() {
        return permission;
    }

    public static String getGroup(Player player) {
        return getPermission().getPrimaryGroup(player);
    }

    public static String[] getGroups(Player player) {
        return getPermission().getPlayerGroups(player);
    }

    /**
     * The parameter shadows the permission field, so the provider is reached through
     * getPermission(). The provider's success flag is returned as is.
     */
    public static boolean addPermission(Player player, String permission) {
        return getPermission().playerAdd(player, permission);
    }

    public static boolean removePermission(Player player, String permission) {
        return getPermission().playerRemove(player, permission);
    }

    /**
     * LuckPerms takes precedence over PermissionsEx. With LuckPerms a missing prefix becomes an
     * empty string, and null is returned when neither plugin is loaded.
     */
    public static String getPrefix(Player player) {
        if (getLuckPerms() != null) {
            QueryOptions queryOptions = getLuckPerms().getContextManager().getQueryOptions(player);
            // LuckPerms getUser returns only users it has loaded in memory, as it does for online
            // players.
            User user = getLuckPerms().getUserManager().getUser(player.getUniqueId());
            // Meta is resolved for the player's current contexts, such as world or server.
            CachedMetaData cachedMetaData = user.getCachedData().getMetaData(queryOptions);

            return cachedMetaData.getPrefix() != null ? cachedMetaData.getPrefix() : "";
        } else if (getPermissionsEx() != null) {
            /* PermissionsEx start */
             return getPermissionsEx().getUser(player).getPrefix();
            /* PermissionsEx end */
        }

        return null;
    }

    /**
     * Mirrors getPrefix for the suffix, with the same plugin order and the same empty and null
     * results.
     */
    public static String getSuffix(Player player) {
        if (getLuckPerms() != null) {
            QueryOptions queryOptions = getLuckPerms().getContextManager().getQueryOptions(player);
            User user = getLuckPerms().getUserManager().getUser(player.getUniqueId());
            CachedMetaData cachedMetaData = user.getCachedData().getMetaData(queryOptions);

            return cachedMetaData.getSuffix() != null ? cachedMetaData.getSuffix() : "";
        } else if (getPermissionsEx() != null) {
            /* PermissionsEx start */
            return getPermissionsEx().getUser(player).getSuffix();
            /* PermissionsEx end */
        }

        return null;
    }

    public static WorldGuardPlugin getWorldGuard() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("WorldGuard");
        // The instanceof test also rejects a plugin of another type registered under the same
        // name.
        if (plugin != null && plugin instanceof WorldGuardPlugin) {
            return (WorldGuardPlugin) plugin;
        }
        return null;
    }

    public static WorldEditPlugin getWorldEdit() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("WorldEdit");
        if (plugin != null && plugin instanceof WorldEditPlugin) {
            return (WorldEditPlugin) plugin;
        }
        return null;
    }

    private static LuckPerms luckPerms;

    public static LuckPerms getLuckPerms() {
        // The service is looked up once and then cached, but each call still checks that LuckPerms
        // is installed before returning it.
        if (Bukkit.getPluginManager().getPlugin("LuckPerms") != null) {
            if (luckPerms == null) {
                RegisteredServiceProvider<LuckPerms> provider = Bukkit.getServicesManager().getRegistration(LuckPerms.class);
                luckPerms = provider.getProvider();
            }

            return luckPerms;
        }

        return null;
    }

    /*
     * PermissionsEx start
     */
    public static PermissionManager getPermissionsEx() {
        // Nothing is cached here; the PermissionsEx static manager is fetched on each call while
        // the plugin is loaded.
        if (Bukkit.getPluginManager().getPlugin("PermissionsEx") != null) {
            return PermissionsEx.getPermissionManager();
        }

        return null;
    }
    /*
     * PermissionsEx end
     */
}
