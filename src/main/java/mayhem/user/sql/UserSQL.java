package mayhem.user.sql;

import java.util.HashMap;

import mayhem.Core;
import mayhem.user.object.MayhemUser;

import org.bukkit.entity.Player;

public class UserSQL {

    public static void saveData(MayhemUser user) {
        String key = user.getUuid().toString();
        HashMap<String, String> data = new HashMap<>();
        data.put("uuid", key);
        data.put("money", Double.toString(user.getBalance()));
        Core.getCore().getInsert().insertData("users", "uuid", key, data );
    }

    public static double getEconData(Player player) {
        String s = Core.getCore().getQuery().getValue("users", "uuid", player.getUniqueId().toString(), "money");
        if (s == null) return 0;
        return Double.parseDouble(s);
    }
}
