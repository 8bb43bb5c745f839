// Stand-in for the Minecraft server, which can't be had here: a console that loads the plug-in as the server does and
// runs the commands typed on it. Every message and every item given is printed with whom it went to.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console implements Server, CommandSender {

    private static final Pattern AS_PLAYER = Pattern.compile("(\\w+): (.*)");

    private final PrintStream out;
    private final File pluginsFolder;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private JavaPlugin plugin;

    /** The online players: "Name", or "Name=node1,node2" for one who holds those permission nodes ("*": all). */
    public Console(PrintStream out, File pluginsFolder, String... players) {
        this.out = out;
        this.pluginsFolder = pluginsFolder;
        for (String player : players) {
            String[] parts = player.split("=", 2);
            String[] permissions = parts.length > 1 ? parts[1].split(",") : new String[0];
            this.players.put(parts[0], new OnlinePlayer(parts[0], permissions, out));
        }
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"),
                new File("plugins"), args);
        console.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.type(line);
        }
    }

    /** Loads the plug-in that plugin.yml names and enables it. */
    @SuppressWarnings("unchecked")
    public void enable() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        load(plugin, (String) description.get("name"), ((Map<String, Object>) description.get("commands")).keySet());
        pluginManager.enablePlugin(plugin);
    }

    /** Loads a plug-in as the server does from its jar: under its name, with its data folder and commands. */
    public void load(JavaPlugin plugin, String name, Iterable<String> commands) {
        plugin.init(name, new File(pluginsFolder, name), commands);
        pluginManager.addPlugin(plugin);
    }

    /**
     * Runs a typed line: "si give Steve sword" as the console, "Steve: si give Alex sword" as the player Steve (a
     * leading / is allowed); a line that ends with a tab prints the tab completions of what stands before it.
     */
    public void type(String line) {
        CommandSender sender = this;
        Matcher asPlayer = AS_PLAYER.matcher(line);
        if (asPlayer.matches()) {
            sender = players.get(asPlayer.group(1));
            line = asPlayer.group(2);
            if (sender == null) {
                out.println(asPlayer.group(1) + " is not online");
                return;
            }
        }
        boolean tab = line.endsWith("\t");
        String[] words = line.replaceFirst("^/", "").replaceFirst("\t$", "").split(" ", tab ? -1 : 0);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (tab) {
            List<String> completions = command.tabComplete(sender, words[0], args);
            if (completions == null) { // as the server does: the online players whose names start with the last word
                completions = new ArrayList<>();
                for (String name : players.keySet()) {
                    if (name.toLowerCase().startsWith(words[words.length - 1].toLowerCase())) {
                        completions.add(name);
                    }
                }
            }
            out.println("tab completions for " + sender.getName() + ": " + completions);
        } else {
            try {
                command.execute(sender, words[0], args);
            } catch (RuntimeException e) {
                sender.sendMessage("An internal error occurred while attempting to perform this command");
                out.println("error: " + e);
            }
        }
    }

    /**
     * Case-sensitive here, unlike the server, which matches player names ignoring case.
     */
    @Override
    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    @Override
    public CommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public void sendMessage(String message) {
        out.println("to CONSOLE: " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
