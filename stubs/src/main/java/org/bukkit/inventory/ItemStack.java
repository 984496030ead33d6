package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Stand-in for a Bukkit item stack: a material, an amount, a damage value and a meta. As on a
 * server, getItemMeta hands out a copy (none for air), and an item has meta only once a meta that
 * holds something is set on it.
 */
public class ItemStack {

    private Material type = Material.AIR;
    private int amount;
    private short durability;
    private MaterialData data;
    private ItemMeta meta;

    protected ItemStack() {
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.data = stack.data;
        setItemMeta(stack.meta);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public void setData(MaterialData data) {
        this.data = data;
    }

    public boolean hasItemMeta() {
        return meta != null && (meta.hasDisplayName() || meta.hasLore() || !meta.getItemFlags().isEmpty()
                || meta.hasCustomModelData() || meta.isUnbreakable());
    }

    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }
}
