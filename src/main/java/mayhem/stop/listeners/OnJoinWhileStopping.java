/*
 * Refuses every pre-login attempt while the server stop manager reports a stop in progress, so
 * nobody can connect mid-shutdown and each is told in red to rejoin shortly.
 */
package mayhem.stop.listeners;

import mayhem.Core;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class OnJoinWhileStopping implements Listener {

    @EventHandler
    public void onJoin(AsyncPlayerPreLoginEvent e) {
       if (Core.getCore().getServerStopManager().isStopping()) {
           e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ChatColor.RED + "The server is restarting! Please rejoin in a few moments." );

       }
    }

}
