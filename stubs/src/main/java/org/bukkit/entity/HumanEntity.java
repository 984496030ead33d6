package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for Bukkit's human entity: a name, an inventory, and the inventory view it has open
 * (its own inventory, titled "Crafting", while no other is open).
 */
public class HumanEntity extends Entity {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openInventory;

    public HumanEntity(String name, UUID uniqueId, Location location) {
        super(uniqueId, location);
        this.name = name;
        closeInventory();
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory, this, inventory.getTitle());
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        openInventory = new InventoryView(inventory, this, "Crafting");
    }
}
