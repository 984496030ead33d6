package org.bukkit.event.inventory;

/**
 * Stand-in for Bukkit's inventory types; only its slot types are used.
 */
public enum InventoryType {
    CHEST;

    public enum SlotType {
        CONTAINER, OUTSIDE
    }
}
