package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

/**
 * Stand-in for Bukkit's static entry point: each call goes to the running stand-in server.
 */
public final class Bukkit {

    private Bukkit() {
    }

    public static Logger getLogger() {
        return StandInServer.get().getLogger();
    }

    public static PluginManager getPluginManager() {
        return StandInServer.get().getPluginManager();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // This stub drops owner and skips Bukkit's check that size is a multiple of 9. Bukkit
        // keeps owner as the inventory's holder.
        return new Inventory(size, title);
    }

    public static Player getPlayer(UUID id) {
        return StandInServer.get().getPlayer(id);
    }

    public static World getWorld(String name) {
        return StandInServer.get().getWorld(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return StandInServer.get().getOnlinePlayers();
    }

    public static void shutdown() {
        StandInServer.get().shutdown();
    }
}
