/*
 * Reads and writes a user's balance in the users table, keyed by the UUID string, storing money as
 * text and parsing it back as a double on load.
 */
package mayhem.user.sql;

import java.util.HashMap;
import java.util.UUID;

import mayhem.Core;
import mayhem.user.object.MayhemUser;

import org.bukkit.entity.Player;

public class UserSQL {

    public static void saveData(MayhemUser user) {
        String key = user.getUuid().toString();
        HashMap<String, String> data = new HashMap<>();
        data.put("uuid", key);
        // The money column is VARCHAR, so the balance goes in as text, e.g. 12.5 is stored as
        // "12.5" and later parsed by Double.parseDouble.
        data.put("money", Double.toString(user.getBalance()));
        Core.getCore().getInsert().insertData("users", "uuid", key, data );
    }

    public static double getEconData(Player player) {
        return getEconData(player.getUniqueId());
    }

    public static double getEconData(UUID uuid) {
        String s = Core.getCore().getQuery().getValue("users", "uuid", uuid.toString(), "money");
        // A null value from the query becomes a balance of 0 instead of reaching parseDouble.
        if (s == null) return 0;
        return Double.parseDouble(s);
    }
}
