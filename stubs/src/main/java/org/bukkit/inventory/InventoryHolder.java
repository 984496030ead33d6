package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's inventory owner type; the plug-in's GUIs have none.
 */
public interface InventoryHolder {
}
