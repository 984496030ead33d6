package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import standin.StandInServer;

/**
 * Stand-in for Bukkit's runnable task: the stand-in server runs it on its thread once the delay in
 * ticks has passed.
 */
public abstract class BukkitRunnable implements Runnable {

    public void runTaskLater(Plugin plugin, long delay) {
        StandInServer.get().runTaskLater(this, delay);
    }
}
