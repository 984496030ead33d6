package org.bukkit.event.block;

/**
 * Stand-in for Bukkit's interact actions: the block clicks the stand-in server makes.
 */
public enum Action {
    LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
