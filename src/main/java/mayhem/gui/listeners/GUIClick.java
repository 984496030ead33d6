/*
 * Routes clicks in registered GUI views to the matching GUIItem handler, and gives each joining
 * player a Navigator.
 */
package mayhem.gui.listeners;

import mayhem.Core;
import mayhem.gui.object.GUIItem;
import mayhem.gui.object.MayhemGUI;
import mayhem.gui.object.Navigator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;

public class GUIClick implements Listener {

	private Core core;

	public GUIClick(Core core) {
		this.core = core;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (e.getInventory() == null) return;

		// Only views whose title equals a registered GUI name are handled; other inventories are
		// left alone.
		if (MayhemGUI.isTitanGUI(e.getView(), core)) {
			if (e.getCurrentItem() == null) return;
			if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) return;
			// Cancelled before the meta checks, so items without a display name still cannot be
			// taken out.
			e.setCancelled(true);

			if (!(e.getCurrentItem().hasItemMeta())) return;
			if (!(e.getCurrentItem().getItemMeta().hasDisplayName())) return;

			if (core.getGuiManager().getItems().containsKey(e.getCurrentItem().getItemMeta().getDisplayName())) {
				GUIItem guiItem = core.getGuiManager().getItems().get(e.getCurrentItem().getItemMeta().getDisplayName());
				// The GUI is looked up by view title, so the first MayhemGUI registered under that
				// title receives the click.
				guiItem.onClick((Player) e.getWhoClicked(), e.getClick(), Core.getCore().getGuiManager().getGuiHashMap().get(e.getView().getTitle()));
			}
		}

	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Created only once per UUID, so a player who rejoins keeps their earlier navigation
		// state.
		if(!Core.getCore().getGuiManager().getNavigatorHashMap().containsKey(e.getPlayer().getUniqueId())) {
			Core.getCore().getGuiManager().getNavigatorHashMap().put(e.getPlayer().getUniqueId(), new Navigator());
		}
	}

}
