/*
 * Keeps the in-memory map of loaded users keyed by UUID, and on construction creates the users
 * table with uuid and money columns and registers the listener that fills and saves that map.
 * Entries are put in by OnJoin at pre-login and read back through getUser or the map getter.
 */
package mayhem.user;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import mayhem.Core;
import mayhem.Manager;
import mayhem.sql.Column;
import mayhem.user.listeners.OnJoin;
import mayhem.user.object.MayhemUser;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MayhemUserManager extends Manager {

    private HashMap<UUID, MayhemUser> mayhemUserHashMap = new HashMap<>();
    public static String errorData = ChatColor.RED + "There was an error loading your playerdata, please relog.";

    public MayhemUserManager() {
        super("Mayhem User Manager");
        List<Column> columnsList = new ArrayList<>();
        columnsList.add(new Column("uuid", "VARCHAR", 100, true));
        columnsList.add(new Column("money", "VARCHAR", 100, false));
        Core.getCore().getSqlGetter().createTable("users", columnsList);
        Core.getCore().registerEvent(new OnJoin());
    }

    @Override
    public void setup() {

    }

    @Override
    public void onDisable() {

    }

    /**
     * Plain map lookup by the player's UUID, so it returns null when no entry was stored for that
     * player.
     */
    public MayhemUser getUser(Player p) {
        return mayhemUserHashMap.get(p.getUniqueId());
    }

    public HashMap<UUID, MayhemUser> getMayhemUserHashMap() {
        return mayhemUserHashMap;
    }


}
