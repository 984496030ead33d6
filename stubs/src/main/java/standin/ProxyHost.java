package standin;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.PluginMessageEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * Stand-in for a BungeeCord proxy host. BungeeCord's own PluginManager finds, loads and enables the
 * jars of a plugins folder; the proxy, its servers and their players are Mockito mocks that answer
 * what the plug-ins ask of them. What a plug-in sends to a server, and each channel it registers,
 * is printed.
 *
 * <p>As a program, its first argument names the plugins folder ("plugins" without one), and it
 * reads console lines:
 *
 * <pre>
 * player NAME SERVER     the player is on that server now
 * ask FROM TARGET        server FROM asks on "Return" for the player count of TARGET
 * stop                   the plug-ins are disabled and the program ends
 * </pre>
 */
public class ProxyHost {

    private final ProxyServer proxy = mock(ProxyServer.class);
    private final PluginManager pluginManager;
    private final Map<String, ServerInfo> servers = new HashMap<>();
    private final Map<String, ProxiedPlayer> players = new HashMap<>();
    private final List<String> output = new ArrayList<>();

    public ProxyHost(File pluginsFolder) {
        when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
        ProxyServer.setInstance(proxy);
        pluginManager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pluginManager);
        when(proxy.getServers()).thenReturn(servers);
        doAnswer(call -> print("registered channel " + call.getArgument(0))).when(proxy).registerChannel(anyString());
        pluginManager.detectPlugins(pluginsFolder);
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
    }

    /**
     * The player leaves the server it was on, if any, for that one.
     */
    public void move(String playerName, String serverName) {
        ProxiedPlayer player = players.computeIfAbsent(playerName, name -> mock(ProxiedPlayer.class));
        servers.values().forEach(server -> server.getPlayers().remove(player));
        server(serverName).getPlayers().add(player);
    }

    /**
     * Server FROM sends the name of TARGET on "Return", written as a backend writes it.
     */
    public void ask(String from, String target) {
        Server connection = mock(Server.class);
        ServerInfo info = server(from);
        when(connection.getInfo()).thenReturn(info);
        doAnswer(call -> {
            ByteArrayDataInput in = ByteStreams.newDataInput(call.<byte[]>getArgument(1));
            return print("to " + from + " on " + call.getArgument(0) + ": " + in.readUTF() + " " + in.readInt());
        }).when(connection).sendData(anyString(), any(byte[].class));
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF(target);
        pluginManager.callEvent(new PluginMessageEvent(connection, null, "Return", out.toByteArray()));
    }

    public void stop() {
        pluginManager.getPlugins().forEach(Plugin::onDisable);
    }

    /**
     * Every line this host printed.
     */
    public List<String> getOutput() {
        return output;
    }

    private ServerInfo server(String name) {
        return servers.computeIfAbsent(name, key -> {
            ServerInfo info = mock(ServerInfo.class);
            when(info.getPlayers()).thenReturn(new ArrayList<>());
            return info;
        });
    }

    private Object print(String line) {
        output.add(line);
        System.out.println(line);
        return null;
    }

    public static void main(String[] args) throws IOException {
        ProxyHost host = new ProxyHost(new File(args.length > 0 ? args[0] : "plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("player") && words.length == 3) {
                host.move(words[1], words[2]);
            } else if (words[0].equals("ask") && words.length == 3) {
                host.ask(words[1], words[2]);
            } else if (!line.isBlank()) {
                System.out.println("Unknown line: " + line);
            }
        }
        host.stop();
        System.exit(0);
    }
}
