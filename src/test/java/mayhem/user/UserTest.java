/*
 * Checks that a balance is written to the users table on quit and read back on the next join, and
 * that a row changed in the database between sessions is what the next join loads. A new player
 * starts at 0, which is stored as the text 0.0.
 */
package mayhem.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import mayhem.Core;
import mayhem.PluginHarness;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class UserTest extends PluginHarness {

    @Test
    void aQuitSavesTheUserAndTheNextLoginReadsItsMoneyBack() {
        String name = newName();
        Player player = server.join(name);
        String uuid = player.getUniqueId().toString();
        assertEquals(0, Core.getCore().getMayhemUserManager().getUser(player).getBalance());
        server.quit(player);
        assertEquals("0.0", money(uuid));

        HashMap<String, String> row = new HashMap<>();
        row.put("uuid", uuid);
        row.put("money", "12.5");
        // insertData keyed on uuid must replace the existing row, because the final count expects
        // exactly one row for this uuid.
        Core.getCore().getInsert().insertData("users", "uuid", uuid, row);

        player = server.join(name);
        assertEquals(12.5, Core.getCore().getMayhemUserManager().getUser(player).getBalance());
        server.quit(player);
        assertEquals("12.5", money(uuid));
        // getAll gives the uuid column's values. A single match shows the second quit updated the
        // row rather than adding another.
        assertEquals(1, Core.getCore().getQuery().getAll("users", List.of("uuid")).stream().filter(uuid::equals).count());
    }

    @Test
    void getValueWithoutARowIsNull() {
        // A random uuid has no row, so getValue must return null rather than throw.
        assertNull(money(UUID.randomUUID().toString()));
    }

    private static String money(String uuid) {
        return Core.getCore().getQuery().getValue("users", "uuid", uuid, "money");
    }
}
