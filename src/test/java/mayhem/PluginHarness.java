package mayhem;

import java.io.File;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Enables the plug-in in the stand-in server before each test, as a server does, and stops the
 * server after it. Needs the MariaDB database and user of config.yml.
 */
public abstract class PluginHarness {

    protected StandInServer server;

    @BeforeEach
    protected void start() throws Exception {
        server = new StandInServer(new File("target/test-server"));
        server.enable(getClass().getClassLoader());
    }

    @AfterEach
    protected void stop() {
        server.shutdown();
    }

    protected Player operator(String name) {
        Player player = server.join(name);
        player.setOp(true);
        return player;
    }

    /**
     * A name no earlier run has used, so rows left in the database stay apart.
     */
    protected static String newName() {
        return "t" + UUID.randomUUID().toString().substring(0, 8);
    }

    protected boolean told(String text) {
        return server.getOutput().stream().anyMatch(line -> line.contains(text));
    }
}
