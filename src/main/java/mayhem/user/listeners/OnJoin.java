/*
 * Loads each connecting player's balance from the users table into the manager's map at pre-login
 * and writes it back when the player quits, so a map entry spans those two events.
 */
package mayhem.user.listeners;

import mayhem.Core;
import mayhem.user.object.MayhemUser;
import mayhem.user.sql.UserSQL;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnJoin implements Listener {

    @EventHandler
    public void onJoinEvent(AsyncPlayerPreLoginEvent e) {
        // An entry already stored under the same UUID is replaced, and a null stored value yields
        // a balance of 0.
        Core.getCore().getMayhemUserManager().getMayhemUserHashMap().put(e.getUniqueId(), new MayhemUser(e.getUniqueId(), UserSQL.getEconData(e.getUniqueId())));
    }

    @EventHandler
    public void onLeaveEvent(PlayerQuitEvent e) {
        System.out.println(e.getPlayer().getUniqueId());
        UserSQL.saveData(Core.getCore().getMayhemUserManager().getUser(e.getPlayer()));
    }

}
