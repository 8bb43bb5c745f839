package ru.zennotra.si.tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyDouble;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import host.Console;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.cacheddata.CachedMetaData;
import net.luckperms.api.query.QueryOptions;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Tools and Logger on the stand-in server, with SI enabled and the other plug-ins loaded as each test says. */
class ToolsTest {

    @TempDir
    File plugins;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Console console;
    private Player steve;

    @BeforeEach
    void enable() throws Exception {
        console = new Console(new PrintStream(output, true, "UTF-8"), plugins, "Steve");
        console.enable();
        steve = Bukkit.getPlayerExact("Steve");
        // Dropping what enable() printed lets each test compare only its own output.
        output.reset();
    }

    private void load(JavaPlugin plugin, String name) {
        // Registers the plug-in under the given name with no commands; an empty anonymous
        // JavaPlugin is enough where only presence counts.
        console.load(plugin, name, Collections.emptyList());
    }

    private String output() {
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    void economyOfVault() {
        Economy economy = mock(Economy.class);
        load(new JavaPlugin() { }, "Vault");
        Bukkit.getServicesManager().register(Economy.class, economy);
        when(economy.getBalance(steve)).thenReturn(10.0);
        when(economy.withdrawPlayer(steve, 4.0)).thenReturn(new EconomyResponse(true));
        // Called after Vault and the mock are registered, since the hook is expected to be taken
        // at this call.
        Tools.loadEconomy();

        assertEquals(10.0, Tools.getBalance(steve));
        Tools.addMoney(steve, 5.0);
        verify(economy).depositPlayer(steve, 5.0);
        // 20 is more than the stubbed balance of 10, so false is expected with no withdrawal; this
        // never-check must come before takeMoney(4.0), which does withdraw.
        assertFalse(Tools.takeMoney(steve, 20.0));
        verify(economy, never()).withdrawPlayer(any(), anyDouble());
        // 4 fits within the balance and the stubbed withdrawal reports success, so true.
        assertTrue(Tools.takeMoney(steve, 4.0));
    }

    @Test
    void withoutVaultSiIsDisabled() {
        Tools.loadEconomy();
        // Without Vault, loading the economy logs an info line and disables SI itself.
        assertTrue(output().startsWith("to CONSOLE: §e(SI/INFO) "));
        assertFalse(Bukkit.getPluginManager().getPlugin("SI").isEnabled());
    }

    @Test
    void permissionsOfVault() {
        Permission permission = mock(Permission.class);
        load(new JavaPlugin() { }, "Vault");
        Bukkit.getServicesManager().register(Permission.class, permission);
        when(permission.getPrimaryGroup(steve)).thenReturn("admin");
        when(permission.getPlayerGroups(steve)).thenReturn(new String[] {"admin", "default"});
        when(permission.playerAdd(steve, "si.give")).thenReturn(true);
        Tools.loadPermission();

        assertEquals("admin", Tools.getGroup(steve));
        assertArrayEquals(new String[] {"admin", "default"}, Tools.getGroups(steve));
        assertTrue(Tools.addPermission(steve, "si.give"));
        // playerRemove is unstubbed, so the mock answers false; the test checks that
        // removePermission passes this through yet still made the call.
        assertFalse(Tools.removePermission(steve, "si.give"));
        verify(permission).playerRemove(steve, "si.give");
    }

    @Test
    void prefixAndSuffixFromLuckPermsElsePermissionsEx() {
        // Neither permission plug-in is loaded yet, so both are null.
        assertNull(Tools.getPrefix(steve));
        assertNull(Tools.getSuffix(steve));

        load(new PermissionsEx(), "PermissionsEx");
        PermissionsEx.getPermissionManager().getUser(steve).setPrefix("&c[Admin]");
        PermissionsEx.getPermissionManager().getUser(steve).setSuffix("&7!");
        assertEquals("&c[Admin]", Tools.getPrefix(steve));
        assertEquals("&7!", Tools.getSuffix(steve));

        LuckPerms luckPerms = mock(LuckPerms.class, RETURNS_DEEP_STUBS);
        // Deep stubs let the test reach the metadata mock at the end of the user lookup chain and
        // set what it returns.
        CachedMetaData meta = luckPerms.getUserManager().getUser(steve.getUniqueId()).getCachedData()
                .getMetaData(any(QueryOptions.class));
        when(meta.getPrefix()).thenReturn("&a[Builder]");
        when(meta.getSuffix()).thenReturn(null);
        load(new JavaPlugin() { }, "LuckPerms");
        Bukkit.getServicesManager().register(LuckPerms.class, luckPerms);
        // With both plug-ins loaded LuckPerms wins; its null suffix comes back as an empty string,
        // not PermissionsEx's value, and '&' codes stay untranslated.
        assertEquals("&a[Builder]", Tools.getPrefix(steve));
        assertEquals("", Tools.getSuffix(steve));
    }

    @Test
    void worldGuardAndWorldEditWhenLoaded() {
        load(new JavaPlugin() { }, "WorldEdit");
        // A plain plug-in under the WorldEdit name is not taken, and WorldGuard is absent, so both
        // hooks are null.
        assertNull(Tools.getWorldGuard());
        assertNull(Tools.getWorldEdit());

        WorldGuardPlugin worldGuard = new WorldGuardPlugin();
        WorldEditPlugin worldEdit = new WorldEditPlugin();
        load(worldGuard, "WorldGuard");
        load(worldEdit, "WorldEdit");
        // The later loads of the real types are returned as the same instances.
        assertSame(worldGuard, Tools.getWorldGuard());
        assertSame(worldEdit, Tools.getWorldEdit());
    }

    @Test
    void loggerWritesToTheConsole() {
        Logger.clear("a");
        Logger.info("b");
        Logger.warn("c");
        Logger.error("d");
        // clear adds only the SI tag; the other levels add INFO, WARN or ERROR and their own
        // colour code.
        assertEquals("to CONSOLE: §e(SI) a\nto CONSOLE: §e(SI/INFO) b\nto CONSOLE: §6(SI/WARN) c\n"
                + "to CONSOLE: §c(SI/ERROR) d\n", output());
    }
}
