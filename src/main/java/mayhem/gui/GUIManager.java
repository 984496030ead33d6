/*
 * Holds the shared GUI registries: titles, clickable items by display name, GUI objects by title,
 * and one Navigator per player. It also wires up the click listener and builds the shared "Go
 * back" item.
 */
package mayhem.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import mayhem.Core;
import mayhem.Manager;
import mayhem.gui.listeners.GUIClick;
import mayhem.gui.object.GUIItem;
import mayhem.gui.object.MayhemGUI;
import mayhem.gui.object.Navigator;
import mayhem.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.scheduler.BukkitRunnable;

public class GUIManager extends Manager {

	/**
	 * Titles of registered GUIs; GUIClick only handles clicks in views whose title appears here.
	 */
	public List<String> guis;
	/**
	 * Keyed by display name, so two items with the same name cannot both be clickable.
	 */
	public HashMap<String, GUIItem> items;
	private GUIItem goBack;

	/**
	 * One entry per player UUID, filled on join by GUIClick.
	 */
	public HashMap<UUID, Navigator> navigatorHashMap;
	public HashMap<String, MayhemGUI> guiHashMap;

	public GUIManager() {
		super("GUIManager");

		guis = new ArrayList<>();
		items = new HashMap<>();
		navigatorHashMap = new HashMap<>();
		guiHashMap = new HashMap<>();

		Bukkit.getPluginManager().registerEvents(new GUIClick(Core.getCore()), Core.getCore());

		// The GUIItem constructor calls core.getGuiManager(), which is still null while this
		// constructor runs. Delaying by 3 ticks lets Core store this manager first. Until then
		// getGoBack returns null.
		new BukkitRunnable() {
			@Override
			public void run() {
				goBack = new GUIItem(new ItemBuilder(Material.ARROW).setName(ChatColor.RED + "Go back").build(), Core.getCore()) {
					@Override
					public void onClick(Player player, ClickType clickType, MayhemGUI gui) {
						Navigator.goBack(gui, player);
					}
				};
			}
		}.runTaskLater(Core.getCore(), 3L);
	}

	public HashMap<String, GUIItem> getItems() {
		return items;
	}

	public List<String> getGuis() {
		return guis;
	}

	@Override
	public void setup() {
	}

	@Override
	public void onDisable() {
	}

	public GUIItem getGoBack() {
		return goBack;
	}

	public HashMap<UUID, Navigator> getNavigatorHashMap() {
		return navigatorHashMap;
	}

	public HashMap<String, MayhemGUI> getGuiHashMap() {
		return guiHashMap;
	}

}
