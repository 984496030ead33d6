package mayhem.user.listeners;

import mayhem.Core;
import mayhem.user.sql.UserSQL;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnJoin implements Listener {

    @EventHandler
    public void onJoinEvent(AsyncPlayerPreLoginEvent e) {

    }

    @EventHandler
    public void onLeaveevent(PlayerQuitEvent e) {
        System.out.println(e.getPlayer().getUniqueId());
        UserSQL.saveData(Core.getCore().getMayhemUserManager().getUser(e.getPlayer()));
    }

}
