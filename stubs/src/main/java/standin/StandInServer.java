package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server's own part, used by the tests and by ServerConsole alike: it enables
 * plug-ins by their plugin.yml, lets players join, quit, type commands and click, runs the tasks
 * whose ticks have passed, and prints whatever a player is told, every kick and every refused
 * login. Its worlds are "world", where players join, and "world_nether".
 */
public class StandInServer {

    private record Task(long due, Runnable runnable) {
    }

    private static StandInServer current;

    private final File folder;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final World nether = new World("world_nether");
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final List<String> output = new ArrayList<>();
    private long tick;
    private boolean stopped;

    /**
     * A server in that folder, whose plugins/ folder holds the plug-ins' jars and data folders.
     */
    public StandInServer(File folder) {
        this.folder = folder;
        current = this;
    }

    public static StandInServer get() {
        return current;
    }

    /**
     * Enables each jar of plugins/, each through a class loader of its own over this server's.
     */
    public void loadPlugins() throws IOException {
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
            } catch (ReflectiveOperationException | RuntimeException e) {
                logger.log(Level.SEVERE, "Could not enable " + jar.getName(), e);
            }
        }
    }

    /**
     * Enables the plug-in whose plugin.yml that class loader holds: its commands are declared, its
     * main class made and given its data folder plugins/NAME.
     */
    public JavaPlugin enable(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = description.get("name").toString();
        Map<String, PluginCommand> own = new HashMap<>();
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Map.Entry<?, ?> entry : (declared == null ? Map.of() : declared).entrySet()) {
            Map<?, ?> settings = entry.getValue() == null ? Map.of() : (Map<?, ?>) entry.getValue();
            String commandName = entry.getKey().toString().toLowerCase();
            List<String> aliases = new ArrayList<>();
            for (Object alias : settings.get("aliases") == null ? List.of() : (List<?>) settings.get("aliases")) {
                aliases.add(alias.toString().toLowerCase());
            }
            Object usage = settings.get("usage");
            PluginCommand command = new PluginCommand(commandName, usage == null ? "/" + commandName : usage.toString());
            own.put(commandName, command);
            commands.put(commandName, command);
            aliases.forEach(alias -> commands.putIfAbsent(alias, command));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(name, new File(folder, "plugins/" + name), own);
        logger.info("Enabling " + name);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /**
     * The pre-login, then the join. The same name always has the same uuid. Null when a listener
     * refuses the login.
     */
    public Player join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(id);
        pluginManager.callEvent(login);
        if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
            print(name + " was refused: " + login.getKickMessage());
            return null;
        }
        Player player = new Player(name, id, new Location(world, 0, 64, 0));
        players.put(id, player);
        print(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        if (players.remove(player.getUniqueId()) != null) {
            print(player.getName() + " left the game");
            pluginManager.callEvent(new PlayerQuitEvent(player));
        }
    }

    public void kick(Player player, String message) {
        print(player.getName() + " was kicked: " + message);
        quit(player);
    }

    public void tell(Player player, String message) {
        print("[" + player.getName() + "] " + message);
    }

    /**
     * The player types a command line, given without its slash. A command that answers false, or
     * has no executor, sends its usage.
     */
    public void command(Player player, String line) {
        String[] words = line.trim().split(" +");
        String label = words[0].toLowerCase();
        PluginCommand command = commands.get(label);
        if (command == null) {
            tell(player, "Unknown command.");
        } else if (command.getExecutor() == null
                || !command.getExecutor().onCommand(player, command, label, Arrays.copyOfRange(words, 1, words.length))) {
            for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
                tell(player, usage);
            }
        }
    }

    /**
     * The player clicks the block at x y z with the item in its hand.
     */
    public void click(Player player, Action action, int x, int y, int z) {
        pluginManager.callEvent(new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand(),
                world.getBlockAt(x, y, z)));
    }

    /**
     * The player left-clicks a slot of the inventory it has open; a negative slot is outside it.
     */
    public InventoryClickEvent clickSlot(Player player, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(),
                slot < 0 ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER, slot, ClickType.LEFT);
        pluginManager.callEvent(event);
        return event;
    }

    public void runTaskLater(Runnable runnable, long delay) {
        tasks.add(new Task(tick + delay, runnable));
    }

    /**
     * Lets that many ticks pass, each running the tasks that are due; a task that throws is logged.
     */
    public void tick(long count) {
        for (long i = 0; i < count && !stopped; i++) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due() <= tick && !stopped) {
                    tasks.remove(task);
                    try {
                        task.runnable().run();
                    } catch (RuntimeException e) {
                        logger.log(Level.SEVERE, "A task threw an exception", e);
                    }
                }
            }
        }
    }

    /**
     * Disables every plug-in and drops the tasks still waiting.
     */
    public void shutdown() {
        if (stopped) {
            return;
        }
        stopped = true;
        tasks.clear();
        for (JavaPlugin plugin : plugins) {
            logger.info("Disabling " + plugin.getName());
            plugin.onDisable();
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : nether.getName().equals(name) ? nether : null;
    }

    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    public Player getPlayer(String name) {
        return players.values().stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    /**
     * A snapshot of the players online, which stays whole while they are kicked.
     */
    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /**
     * Every line this server printed: what players were told, joins, quits, kicks and refusals.
     */
    public List<String> getOutput() {
        return output;
    }

    private void print(String line) {
        output.add(line);
        System.out.println(line);
    }
}
