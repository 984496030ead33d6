package org.bukkit.material;

/**
 * Stand-in for Bukkit's old material data, which an item can hold.
 */
public class MaterialData {
}
