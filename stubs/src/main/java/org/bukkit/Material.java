package org.bukkit;

/**
 * Stand-in for Bukkit's materials: the ones the plug-in names, and a few blocks and items to build
 * a world and a GUI with.
 */
public enum Material {

    AIR, STONE, DIRT, GLASS_PANE, DIAMOND, ARROW, GOLDEN_SHOVEL;

    /**
     * The material of that exact name, or null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
