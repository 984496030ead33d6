package org.bukkit.event.inventory;

/**
 * Stand-in for Bukkit's inventory click types.
 */
public enum ClickType {
    LEFT, RIGHT
}
