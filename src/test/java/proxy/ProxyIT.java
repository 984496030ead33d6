/*
 * Copies the built backend.jar into a plugins folder and loads it in a ProxyHost. It checks that
 * the Return channel is registered and that a server asking for arena's count gets back arena and
 * 2 on Return.
 */
package proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

import standin.ProxyHost;

class ProxyIT {

    @Test
    void startRegistersReturnAndAServerThatAsksGetsTheCountBack() throws Exception {
        File plugins = new File("target/proxy-plugins");
        plugins.mkdirs();
        // REPLACE_EXISTING lets a rerun overwrite the jar copied by an earlier run.
        Files.copy(new File("target/backend.jar").toPath(), new File(plugins, "backend.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
        ProxyHost host = new ProxyHost(plugins);
        assertTrue(host.getOutput().contains("registered channel Return"));

        host.move("Alex", "arena");
        host.move("Bea", "arena");
        host.move("Cid", "lobby");
        host.ask("lobby", "arena");
        // Two of the three players are on arena, and the reply goes back to the server that asked,
        // lobby.
        assertEquals("to lobby on Return: arena 2", host.getOutput().get(host.getOutput().size() - 1));
    }
}
