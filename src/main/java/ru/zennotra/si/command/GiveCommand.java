/*
 * Handles the si command, which gives a named online player an item by key or reloads
 * configuration. Every reply text and permission node is read from Utils.getConfig(). Players and
 * other senders go through near-identical branches, but only players are checked against the give
 * and reload permission nodes. When a non-player gives an item, the recipient's message names the
 * configured console_sender text. Tab completion offers the two subcommands and then the item keys
 * from ItemsExecuter.
 */
package ru.zennotra.si.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

import ru.zennotra.si.ItemsExecuter;
import ru.zennotra.si.tools.Utils;

public class GiveCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Players get permission checks, while any other sender takes the second branch.
        if (sender instanceof Player) {

            Player p = (Player) sender;

            // The node name itself comes from the config key messages.command_give_permission.
            // This check runs before any argument parsing, so it gates every subcommand for
            // players, reload included.
            if (!p.hasPermission(Utils.getConfig().getString("messages.command_give_permission"))) {

                Utils.sendMessage(p, Utils.getConfig().getString("messages.nopermission"));
                return true;

            }

            if (args.length == 0) {

                Utils.sendMessage(p, Utils.getConfig().getString("messages.command_use"));
                return true;
            }

            // Give needs exactly three arguments. For example, "give Steve sword" matches, while
            // "give Steve sword 2" has four and falls through to the usage message.
            if (args.length == 3 && args[0].equalsIgnoreCase("give")) {

                String name = args[1];
                // Only an online player whose full name matches is returned; a partial name gives
                // the not_found message.
                Player player = Bukkit.getPlayerExact(name);

                if (player == null) {
                    Utils.sendMessage(p, Utils.getConfig().getString("messages.not_found"));
                    return true;
                }

                // Keys are matched with List.contains, so the match is exact and case-sensitive.
                // On a miss the sender receives the list of valid keys instead of an error text.
                if (!ItemsExecuter.getItemsList().contains(args[2])) {
                    // Strips the brackets and commas of the list's string form, so [sword, bow]
                    // becomes "sword bow".
                    String items = ItemsExecuter.getItemsList().toString().replace("[", "").replace("]", "").replace(",", "");
                    Utils.sendMessage(p, items);
                    return true;
                }

                player.getInventory().addItem(ItemsExecuter.getItem(args[2]));
                // <sender> becomes the giving player's name and <item> the key as typed, not the
                // item's display name.
                String message_player = Utils.getConfig().getString("messages.recipient").replace("<sender>",  p.getName()).replace("<item>",  args[2]);
                Utils.sendMessage(player,  message_player);
                String message_send = Utils.getConfig().getString("messages.sender").replace("<recipient>",  player.getName()).replace("<item>",  args[2]);
                Utils.sendMessage(p,  message_send);
                return true;
            }

            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {

                // Reload needs its own configured node on top of the give node already checked
                // above.
                if (!p.hasPermission(Utils.getConfig().getString("messages.command_reload_permission"))) {

                    Utils.sendMessage(p, Utils.getConfig().getString("messages.nopermission"));
                    return true;
                }

                // The confirmation is sent before reloading, so its text comes from the old
                // config; the console branch reloads first and replies with the new text.
                Utils.sendMessage(p, Utils.getConfig().getString("messages.reload"));
                Utils.reload();
                return true;
            }

            Utils.sendMessage(p, Utils.getConfig().getString("messages.command_use"));
            return true;
        } else if (sender instanceof CommandSender) {

            if (args.length == 0) {

                Utils.sendMessage(sender, Utils.getConfig().getString("messages.command_use"));
                return true;
            }

            if (args.length == 3 && args[0].equalsIgnoreCase("give")) {

                String name = args[1];
                Player player = Bukkit.getPlayerExact(name);

                if (player == null) {
                    Utils.sendMessage(sender, Utils.getConfig().getString("messages.not_found"));
                    return true;
                }

                if (!ItemsExecuter.getItemsList().contains(args[2])) {
                    String items = ItemsExecuter.getItemsList().toString().replace("[", "").replace("]", "").replace(",", "");
                    Utils.sendMessage(sender, items);
                    return true;
                }

                player.getInventory().addItem(ItemsExecuter.getItem(args[2]));
                // A non-player sender has no player name, so the configured console_sender text
                // fills <sender>.
                String message_player = Utils.getConfig().getString("messages.recipient").replace("<sender>",  Utils.getConfig().getString("messages.console_sender")).replace("<item>",  args[2]);
                Utils.sendMessage(player,  message_player);
                String message_send = Utils.getConfig().getString("messages.sender").replace("<recipient>",  player.getName()).replace("<item>",  args[2]);
                Utils.sendMessage(sender,  message_send);
                return true;
            }

            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {

                // The reload happens before the reply here, so the reload message is read from the
                // freshly loaded config.
                Utils.reload();
                Utils.sendMessage(sender, Utils.getConfig().getString("messages.reload"));
                return true;
            }

            Utils.sendMessage(sender, Utils.getConfig().getString("messages.command_use"));
            return true;
        }

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {

        // The third argument is offered every item key unfiltered by what has been typed so far.
        if (args.length == 3) return ItemsExecuter.getItemsList();
        else if (args.length == 1) return filter(Arrays.asList("reload", "give"), args);

        // A null result lets Bukkit fall back to its default completion, which is online player
        // names, for the second argument.
        return null;
    }

    /**
     * Keeps the entries that start with the lowercased last argument, e.g. "Re" yields [reload]
     * and "" yields both. The entries are compared as given, so they must be lowercase to match.
     */
    private List<String> filter(List<String> text, String[] args) {
        String last = args[args.length - 1].toLowerCase();
        List<String> result = new ArrayList<>();
        for (String s : text) {
            if (s.startsWith(last)) {
                result.add(s);
            }
        }
        return result;
    }
}
