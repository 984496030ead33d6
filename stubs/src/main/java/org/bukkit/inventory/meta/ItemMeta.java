package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * Stand-in for Bukkit's item meta: a display name, lore, flags, custom model data and the
 * unbreakable mark. The lore goes in and out as copies.
 */
public class ItemMeta implements Cloneable {

    /**
     * Bukkit's ItemMeta is an interface with more properties, such as enchantments; this stub is a
     * plain class holding only these five.
     */
    private String displayName;
    private List<String> lore;
    private Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);
    private Integer customModelData;
    private boolean unbreakable;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        this.itemFlags.addAll(List.of(itemFlags));
    }

    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(itemFlags);
    }

    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    public void setCustomModelData(Integer data) {
        this.customModelData = data;
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.setLore(lore);
            copy.itemFlags = getItemFlags();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
