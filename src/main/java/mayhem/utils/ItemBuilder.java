/*
 * Builds Bukkit item stacks fluently: the class is itself an ItemStack holding one ItemMeta, the
 * setters edit that meta and build() writes it onto the stack. Name, lore, flags, model data and
 * unbreakable changes take effect only after build(). Static helpers split text into lore lines
 * and convert a stack to and from a "Material: ...,Name: ..., Lore: ....amount" text form.
 */
package mayhem.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemBuilder extends ItemStack {
    /**
     * Filled from the stack's meta during construction; setters change only this object until
     * build() calls setItemMeta.
     */
    private final ItemMeta itemMeta = this.getItemMeta();

    public ItemBuilder(Material material) {
        this(material, 1);
    }

    public ItemBuilder(ItemStack stack) {
        super(stack);
    }

    /**
     * Each newline-separated part becomes one lore entry; the list is fixed-size because it is
     * backed by the split array.
     */
    public static List<String> stringAsLore(String string) {

        String[] str = string.split("\n");

        return Arrays.asList(str);
    }

    /**
     * Every line gets the colour prefix, e.g. "a\nb" with RED gives two entries each starting with
     * the red code.
     */
    public static List<String> stringAsLore(String string, ChatColor color) {

        String[] str = string.split("\n");
        for (int i = 0; i < str.length; i++) {
            str[i] = color + str[i];
        }

        return Arrays.asList(str);
    }

    /**
     * The item must already have lore with more than position lines; the edited list and meta are
     * set back so the change lands on the stack.
     */
    public static ItemStack setLore(ItemStack i, int position, String s) {

        ItemMeta meta = i.getItemMeta();
        List<String> lore = meta.getLore();

        lore.set(position, s);

        meta.setLore(lore);
        i.setItemMeta(meta);

        return i;
    }

    public ItemBuilder(Material material, int amount) {
        this(material, amount, (short) 0);
    }

    /**
     * The one- and two-argument constructors end here, with amount 1 and damage 0 by default.
     */
    public ItemBuilder(Material material, int amount, short damage) {
        super(material, amount, damage);
    }

    public ItemBuilder setName(String displayName) {
        // "&" codes become section-sign colour codes, so "&cSword" shows as a red "Sword".
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
        return this;
    }

    /**
     * @param lore use {@link #addLore(String...) addLore} instead
     */
    @Deprecated
    public ItemBuilder setLore(String... lore) {
        // Appends rather than replaces, so calling it twice keeps both sets of lines.
        this.addLore(lore);
        return this;
    }

    public ItemBuilder addLore(String... lore) {
        List<String> modifiedLore = new ArrayList<>();

        for(String line : lore) {
            // The gray code §7 goes ahead of each line, so text without its own colour shows gray.
            modifiedLore.add("§7" + ChatColor.translateAlternateColorCodes('&', line));
        }

        if (this.itemMeta.getLore() == null) {
            this.itemMeta.setLore(modifiedLore);
            return this;
        } else {
            // getLore() hands out a copy, so the extended list has to be set back
            List<String> existingLore = this.itemMeta.getLore();
            existingLore.addAll(modifiedLore);
            this.itemMeta.setLore(existingLore);
            return this;
        }
    }

    /**
     * Replaces all lore and, unlike addLore, adds no gray prefix and translates no "&" codes.
     */
    public ItemBuilder setLore(List<String> lore) {
        this.itemMeta.setLore(lore);
        return this;
    }

    public ItemBuilder setDamage(short damage) {
        // Durability is set directly on the stack, so it applies without build().
        this.setDurability(damage);
        return this;
    }

    public ItemBuilder addItemFlags(ItemFlag... itemFlags) {
        this.itemMeta.addItemFlags(itemFlags);
        return this;
    }

    public ItemBuilder setMaterialData(MaterialData materialData) {
        // Like setDamage, this changes the stack itself rather than the held meta.
        this.setData(materialData);
        return this;
    }

    public ItemBuilder hideEnchants() {
        this.itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        return this;
    }

    /**
     * @param customModelID The id of the item's "Custom Model Data"
     */
    public ItemBuilder setCustomModelID(int customModelID) {
        this.itemMeta.setCustomModelData(customModelID);
        return this;
    }

    /**
     * Sets if the item is unbreakable or not
     */
    public ItemBuilder setUnbreakable(boolean unbreakable) {
        this.itemMeta.setUnbreakable(unbreakable);
        return this;
    }

    /**
     * Returns this same object; for AIR the held meta is never written back, so setter changes are
     * dropped.
     */
    public ItemStack build() {
        if (this.getType() == Material.AIR) {
            return this;
        } else {
            this.setItemMeta(this.itemMeta);
            return this;
        }
    }

    /**
     * Writes "Material: TYPE," then name and/or lore and "." plus the amount, e.g. a stack of 3
     * stone named Rock gives "Material: STONE,Name: Rock.3"; lore lines are joined with newlines.
     */
    public static String toString(ItemStack itemStack ) {
        String string = "";

        string += "Material: " + itemStack.getType().toString() + ",";
        if (itemStack.getItemMeta() != null) {

            if (itemStack.getItemMeta().hasDisplayName() == true && itemStack.getItemMeta().hasLore() == true) {
                string += "Name: " + itemStack.getItemMeta().getDisplayName() +", ";
                String lore = String.join("\n", itemStack.getItemMeta().getLore());
                string += "Lore: " +  lore + "." + itemStack.getAmount();



            } else if (itemStack.getItemMeta().hasDisplayName() == true) {
                string += "Name: " + itemStack.getItemMeta().getDisplayName() + "." + itemStack.getAmount();
            } else if (itemStack.getItemMeta().hasLore() == true) {
                String lore = String.join("\n", itemStack.getItemMeta().getLore());
                string += "Lore: " +  lore + "." + itemStack.getAmount();
            } else {
                string += "." + itemStack.getAmount();
            }
        }

        return string;

    }

    /**
     * The branch depends on whether the text contains "Name" and "Lore"; each field is cut from
     * two characters after a ":" up to the next "," or ".", and the amount is what follows the
     * first "." left.
     */
    public static ItemStack fromString(String s) {
        if (s.contains("Name") && s.contains("Lore")) {
            ItemBuilder item = new ItemBuilder(Material.getMaterial(s.substring(s.indexOf(":") + 2, s.indexOf(","))));
            s = s.substring(s.indexOf(",") + 2 );
            item.setName(ChatColor.translateAlternateColorCodes('&', s.substring(s.indexOf(":") + 2, s.indexOf(","))));
            s = s.substring(s.indexOf(",") + 2 );
            item.setLore(stringAsLore(ChatColor.translateAlternateColorCodes('&', s.substring(s.indexOf(":") + 2, s.indexOf(".")))));

            item.setAmount(Integer.parseInt(s.substring(s.indexOf(".") + 1)));

            return item.build();


        } else if (s.contains("Name")) {
            // Tracing "Material: STONE,Name: Rock.3": material is STONE, the remainder becomes
            // "ame: Rock.3", the name is "Rock" and the amount 3.
            ItemBuilder item = new ItemBuilder(Material.getMaterial(s.substring(s.indexOf(":") + 2, s.indexOf(","))));
            s = s.substring(s.indexOf(",") + 2 );
            item.setName(ChatColor.translateAlternateColorCodes('&', s.substring(s.indexOf(":") + 2, s.indexOf("."))));

            item.setAmount(Integer.parseInt(s.substring(s.indexOf(".") + 1)));


            return item.build();
        } else if (s.contains("Lore")) {
            ItemBuilder item = new ItemBuilder(Material.getMaterial(s.substring(s.indexOf(":") + 2, s.indexOf(","))));
            s = s.substring(s.indexOf(",") + 2 );
            item.setLore(stringAsLore(ChatColor.translateAlternateColorCodes('&', s.substring(s.indexOf(":") + 2, s.indexOf(".")))));

            item.setAmount(Integer.parseInt(s.substring(s.indexOf(".") + 1)));
            return item.build();
        } else {

            // With neither name nor lore only material and amount are read, so "Material:
            // STONE,.3" gives 3 stone.
            ItemBuilder item = new ItemBuilder(Material.getMaterial(s.substring(s.indexOf(":") + 2, s.indexOf(","))));

            item.setAmount(Integer.parseInt(s.substring(s.indexOf(".") +1)));

            return item.build();


        }

    }
}
