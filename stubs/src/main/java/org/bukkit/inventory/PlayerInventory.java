package org.bukkit.inventory;

/**
 * Stand-in for a player's inventory: 36 slots, of which the first is the one in hand.
 */
public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getItemInMainHand() {
        return getItem(0);
    }
}
