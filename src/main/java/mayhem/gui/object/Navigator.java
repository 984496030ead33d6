/*
 * Tracks, per player, the GUI being viewed and one previous GUI, and opens inventories when moving
 * between them. A Navigator must already exist for the player, created on join.
 */
package mayhem.gui.object;

import java.util.UUID;

import mayhem.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Navigator {

	private MayhemGUI lastMayhemGUI = null;
	private MayhemGUI currentMayhemGUI = null;

	public static void navigateToNew(MayhemGUI last, MayhemGUI gui, UUID player) {
		Navigator navigator = Core.getCore().getGuiManager().getNavigatorHashMap().get(player);
		navigator.setLastGUI(last);
		navigator.setCurrentGUI(gui);
		// Bukkit.getPlayer only finds online players.
		Bukkit.getPlayer(player).openInventory(gui.getInventory());
	}

	/**
	 * Clears the previous GUI, so going back from here only sends the error message.
	 */
	public static void navigateToNew(MayhemGUI gui, UUID player) {
		Navigator navigator = Core.getCore().getGuiManager().getNavigatorHashMap().get(player);
		navigator.setLastGUI(null);
		navigator.setCurrentGUI(gui);
		Bukkit.getPlayer(player).openInventory(gui.getInventory());
	}

	public static void goBack(MayhemGUI current, Player player) {

		Navigator navigator = Core.getCore().getGuiManager().getNavigatorHashMap().get(player.getUniqueId());

		if (navigator.getLastGUI() != null) {
			navigator.setCurrentGUI(navigator.getLastGUI());
			player.openInventory(navigator.getLastGUI().getInventory());
			// The GUI being left becomes the new previous one. Repeated goBack calls therefore
			// toggle between two GUIs rather than walking further back.
			navigator.setLastGUI(current);
		} else {
			player.sendMessage(ChatColor.RED + "You can't go back since you haven't visited a previous GUI.");
		}

	}

	public MayhemGUI getLastGUI() {
		return lastMayhemGUI;
	}

	public MayhemGUI getCurrentGUI() {
		return currentMayhemGUI;
	}

	public void setLastGUI(MayhemGUI last) {
		lastMayhemGUI = last;
	}

	public void setCurrentGUI(MayhemGUI gui) {
		currentMayhemGUI = gui;
	}
}
