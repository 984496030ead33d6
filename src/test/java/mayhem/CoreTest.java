/*
 * Checks plug-in start-up and shutdown against the database. It drops the regions and users tables
 * and restarts the plug-in, then expects config.yml to exist, both tables to be recreated, the
 * tregion and savestop executors to be bound and the five named managers to be registered.
 * Shutting the server down must close the SQL pool.
 */
package mayhem;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.util.List;

import mayhem.region.commands.RegionCommand;
import mayhem.stop.commands.SaveStopCommand;

import org.junit.jupiter.api.Test;

class CoreTest extends PluginHarness {

    @Test
    void startMakesTheTablesAndRegistersTheCommandsAndStopClosesThePool() throws Exception {
        try (Connection connection = Core.getCore().getSQL().getSource().getConnection()) {
            connection.createStatement().executeUpdate("DROP TABLE IF EXISTS regions, users");
        }
        // The restart comes after the drop, so start-up has to create the tables rather than find
        // them already there.
        stop();
        start();
        server.tick(10);

        assertTrue(new File("target/test-server/plugins/Core/config.yml").exists());
        try (Connection connection = Core.getCore().getSQL().getSource().getConnection()) {
            for (String table : List.of("regions", "users")) {
                assertTrue(connection.getMetaData().getTables(null, null, table, null).next(), table);
            }
        }
        assertTrue(Core.getCore().getCommand("tregion").getExecutor() instanceof RegionCommand);
        assertTrue(Core.getCore().getCommand("savestop").getExecutor() instanceof SaveStopCommand);
        assertTrue(Manager.getManagerHashMap().keySet().containsAll(List.of("Region Manager", "GUIManager",
                "Server Stop Manager", "Mayhem User Manager", "Friend Manager")));

        // This call is made by the test itself, and the harness's AfterEach calls shutdown again
        // on the same server afterwards.
        server.shutdown();
        assertTrue(Core.getCore().getSQL().getSource().isClosed());
    }
}
