/*
 * Handles a delayed server shutdown: the constructor registers the savestop command executor and a
 * join listener, and saveStop raises the stopping flag, schedules a shutdown and kicks all online
 * players. SaveStopCommand reads the flag so that saveStop runs only once.
 */
package mayhem.stop;

import mayhem.Core;
import mayhem.Manager;
import mayhem.stop.commands.SaveStopCommand;
import mayhem.stop.listeners.OnJoinWhileStopping;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ServerStopManager extends Manager {


    private boolean stopping = false;

    public ServerStopManager() {
        super("Server Stop Manager");

        Core.getCore().getCommand("savestop").setExecutor(new SaveStopCommand());
        Bukkit.getPluginManager().registerEvents(new OnJoinWhileStopping(), Core.getCore());
    }

    @Override
    public void setup() {

    }

    @Override
    public void onDisable() {

    }

    public void saveStop(){
        stopping = true;
        new BukkitRunnable() {
            @Override
            public void run() {
                Bukkit.shutdown();
            }
        }.runTaskLater(Core.getCore(), 300L);

        // Players are kicked right away, while the shutdown waits for the scheduled task.
        for(Player player : Bukkit.getOnlinePlayers()){
            player.kickPlayer(ChatColor.RED + "The server is restarting! Please rejoin in a few moments.");
        }
    }

    public boolean isStopping() {
        return stopping;
    }

    public void setStopping(boolean stopping) {
        this.stopping = stopping;
    }
}
