/*
 * Wraps an ItemStack with a click handler. It registers itself in the GUI manager's item map under
 * the stack's display name.
 */
package mayhem.gui.object;

import mayhem.Core;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;

public abstract class GUIItem extends ItemStack {

	ItemStack item;
	Core core;

	public GUIItem(ItemStack item, Core core) {
		this.item = item;
		this.core = core;

		// Registering an item whose name is already present replaces the earlier one, so the
		// newest handler wins. The stack must have item meta.
		if (core.getGuiManager().getItems().containsKey(item.getItemMeta().getDisplayName())) {
			core.getGuiManager().getItems().remove(item.getItemMeta().getDisplayName());
			core.getGuiManager().getItems().put(item.getItemMeta().getDisplayName(), this);
		} else {
			core.getGuiManager().getItems().put(item.getItemMeta().getDisplayName(), this);
		}
	}

	public abstract void onClick(Player player, ClickType clickType, MayhemGUI gui);

	public ItemStack getItem() {
		return item;
	}

	public void saveItem() {

	}

	public void setItem(ItemStack item) {
		this.item = item;
	}
}
