package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's inventory click: a slot of the top inventory of a player's open view.
 */
public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final int slot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, int slot, ClickType click) {
        this.view = view;
        this.slotType = slotType;
        this.slot = slot;
        this.click = click;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    /**
     * Reads the slot only from the top inventory, so a slot past its size throws here, unlike
     * Bukkit, which reads such a raw slot from the bottom inventory.
     */
    public ItemStack getCurrentItem() {
        return slotType == InventoryType.SlotType.OUTSIDE ? null : getInventory().getItem(slot);
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
