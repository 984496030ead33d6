package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * Stand-in for a Bukkit inventory: numbered slots that hold items or nothing, and a title. Air
 * put into a slot leaves it empty, as on a server.
 */
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /**
     * Puts each item into the first empty slot; what finds no room is handed back by its index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = 0;
            while (slot < getSize() && getItem(slot) != null) {
                slot++;
            }
            if (slot < getSize()) {
                setItem(slot, items[i]);
            } else {
                leftOver.put(i, items[i]);
            }
        }
        return leftOver;
    }
}
