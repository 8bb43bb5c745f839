package ru.zennotra.si.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Console;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /si as the console runs it: SI enabled on the stand-in server with its default config.yml and database.yml. */
class GiveCommandTest {

    /**
     * Expected inventory line for the default sword entry, with colour codes already turned into
     * section signs.
     */
    private static final String SWORD = "DIAMOND_SWORD x1 data=0 {name=§bBlade of the North, "
            + "lore=[§7Forged in ice, §7Sharp as frost], flags=[HIDE_ENCHANTS], enchants=[DAMAGE_ALL:5, DURABILITY:3], "
            + "unbreakable=true}";

    /**
     * A fresh folder per test makes SI copy its default files anew, so an appended edit never
     * leaks into another test.
     */
    @TempDir
    File plugins;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void enable() throws Exception {
        console = new Console(new PrintStream(output, true, "UTF-8"), plugins, "Steve=si.give,si.reload", "Bob=si.give",
                "Alex");
        console.enable();
    }

    private String type(String... lines) {
        // Clearing first makes the result hold only what these lines print, not what enable() or
        // earlier calls wrote.
        output.reset();
        for (String line : lines) {
            console.type(line);
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    void consoleGivesAnItem() {
        // Order matters: the item reaches the inventory before the receiver's message, and the
        // sender's confirmation comes last.
        assertEquals("to Steve's inventory: " + SWORD + "\n"
                + "to Steve: §aYou received §fsword §afrom §fConsole§a.\n"
                + "to CONSOLE: §aGave §fsword §ato §fSteve§a.\n", type("si give Steve sword"));
    }

    @Test
    void playerGivesOnlyWithPermission() {
        assertEquals("to Alex's inventory: " + SWORD + "\n"
                + "to Alex: §aYou received §fsword §afrom §fSteve§a.\n"
                + "to Steve: §aGave §fsword §ato §fAlex§a.\n", type("Steve: /si give Alex sword"));
        assertEquals("to Alex: §cYou do not have permission to do that.\n", type("Alex: si give Steve sword"));
    }

    @Test
    void unknownPlayerOrItemGivesNothing() {
        String items = "sword tunic potion banner enchanted_book book command_block egg head rocket";
        // An unknown player gets an error, while an unknown item answers with the list of givable
        // names, sent to whichever sender typed it.
        assertEquals("to CONSOLE: §cPlayer not found.\nto CONSOLE: " + items + "\n",
                type("si give Nobody sword", "si give Steve nothing"));
        assertEquals("to Steve: §cPlayer not found.\nto Steve: " + items + "\n",
                type("Steve: si give Nobody sword", "Steve: si give Alex nothing"));
    }

    @Test
    void everyTypeComesOutWithItsValues() {
        String given = type("si give Alex tunic", "si give Alex potion", "si give Alex banner",
                "si give Alex enchanted_book", "si give Alex book", "si give Alex command_block", "si give Alex egg",
                "si give Alex head", "si give Alex rocket");
        // Checked with contains because each give also prints two messages; the skull line is
        // matched only up to part of its texture.
        for (String item : new String[] {
                "LEATHER_CHESTPLATE x1 data=0 {name=§cRed Tunic, color=RGB(200,30,30)}",
                "POTION x2 data=0 {name=§dSwift Potion, effects=[SPEED(amplifier=1, duration=600)], color=RGB(120,0,255)}",
                "BANNER x1 data=15 {patterns=[RED CROSS, WHITE BORDER]}",
                "ENCHANTED_BOOK x1 data=0 {stored=[MENDING:1]}",
                "WRITTEN_BOOK x1 data=0 {name=§6Server Rules, author=§eAdmin, "
                        + "pages=[§lRule 1: §rbe kind., Rule 2: have fun.], generation=ORIGINAL}",
                "COMMAND x1 data=0 {block=CommandBlock{command=say Hello, name=§aGreeter}}",
                "MONSTER_EGG x3 data=0 {entity=CREEPER}",
                "SKULL_ITEM x1 data=3 {name=§eLucky Head} GameProfile{textures=eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6",
                "FIREWORK x16 data=0 {power=2}"}) {
            assertTrue(given.contains("to Alex's inventory: " + item), item);
        }
    }

    @Test
    void reloadMakesAnEditedItemGivable() throws Exception {
        File database = new File(plugins, "SI/database.yml");
        // The two-space indent is expected to place gem beside the existing items; its Amont value
        // is what later shows as x2.
        append(database, "  gem:\n    Type: Normal\n    Material: DIAMOND_SWORD\n    Amont: 2\n");
        // Before reload the edit is unseen: gem is unknown, so the reply is the item list, which
        // ends with rocket.
        assertTrue(type("si give Steve gem").endsWith("rocket\n"));
        assertEquals("to CONSOLE: §aSI reloaded.\n", type("si reload"));
        // After reload gem comes out with the file's material and count and no other meta, shown
        // as {}.
        assertTrue(type("si give Steve gem").startsWith("to Steve's inventory: DIAMOND_SWORD x2 data=0 {}\n"));

        append(database, "  blade:\n    Type: Normal\n    Material: DIAMOND_SWORD\n    Amont: 3\n");
        // Bob holds si.give but not si.reload, so his reload is refused, while Steve, holding
        // both, succeeds.
        assertEquals("to Bob: §cYou do not have permission to do that.\n", type("Bob: si reload"));
        assertEquals("to Steve: §aSI reloaded.\n", type("Steve: si reload"));
        assertTrue(type("Steve: si give Steve blade").startsWith("to Steve's inventory: DIAMOND_SWORD x3"));
    }

    private static void append(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    }

    @Test
    void otherFormsGiveUsageAndTabCompletes() {
        String usage = "§eUsage: /si give <player> <item> | /si reload\n";
        // A bare si, a give without an item and an unknown subcommand all answer with the usage
        // line.
        assertEquals("to CONSOLE: " + usage + "to CONSOLE: " + usage + "to Steve: " + usage + "to Steve: " + usage,
                type("si", "si give Steve", "Steve: si", "Steve: si foo"));
        // The typed word filters case-insensitively, so G offers only give; the trailing tab keeps
        // an empty last argument, which at the item position lists every item.
        assertEquals("tab completions for CONSOLE: [reload, give]\n"
                + "tab completions for Steve: [give]\n"
                + "tab completions for CONSOLE: [sword, tunic, potion, banner, enchanted_book, book, command_block, egg, "
                + "head, rocket]\n", type("si \t", "Steve: si G\t", "si give Steve \t"));
    }
}
