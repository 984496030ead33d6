/*
 * Checks savestop. A non-operator's use changes nothing. An operator's use kicks both players with
 * the restart message, saves the kicked guest's money row, refuses later logins with that same
 * message, and stops the server, closing the SQL pool, on the 300th tick after the command.
 */
package mayhem.stop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mayhem.Core;
import mayhem.PluginHarness;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SaveStopTest extends PluginHarness {

    @Test
    void onlyAnOperatorsSaveStopKicksEveryoneRefusesLoginsAndShutsDownLater() {
        Player guest = server.join(newName());
        Player operator = operator(newName());
        server.command(guest, "savestop");
        assertFalse(Core.getCore().getServerStopManager().isStopping());
        assertEquals(2, server.getOnlinePlayers().size());

        server.command(operator, "savestop");
        String restarting = ChatColor.RED + "The server is restarting! Please rejoin in a few moments.";
        assertTrue(server.getOnlinePlayers().isEmpty());
        assertTrue(told(guest.getName() + " was kicked: " + restarting));
        // The guest's users row must exist after the kick, so the stop is expected to save each
        // user.
        assertNotNull(Core.getCore().getQuery().getValue("users", "uuid", guest.getUniqueId().toString(), "money"));
        String late = newName();
        assertNull(server.join(late));
        assertTrue(told(late + " was refused: " + restarting));

        // After 299 ticks the stop is one tick short. Tick 300 is 15 seconds at 20 ticks a second.
        server.tick(299);
        assertFalse(server.isStopped());
        server.tick(1);
        assertTrue(server.isStopped());
        assertTrue(Core.getCore().getSQL().getSource().isClosed());
    }
}
