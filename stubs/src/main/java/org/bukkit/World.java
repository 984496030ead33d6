package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Stand-in for a Bukkit world: a named set of blocks, air wherever none was set.
 */
public class World {

    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }

    /**
     * The highest block of the column that is not air; the one at height 0 when all are.
     */
    public Block getHighestBlockAt(int x, int z) {
        Block highest = getBlockAt(x, 0, z);
        for (Block block : blocks.values()) {
            if (block.getX() == x && block.getZ() == z && block.getType() != Material.AIR
                    && (highest.getType() == Material.AIR || block.getY() > highest.getY())) {
                highest = block;
            }
        }
        return highest;
    }
}
