/*
 * Base for chest GUIs. The constructor creates the inventory, registers the name as a title and
 * runs the subclass's setup and setItems hooks. The helpers fill empty slots for layouts.
 */
package mayhem.gui.object;

import mayhem.Core;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public abstract class MayhemGUI {

	private Inventory inventory;
	private String name;
	private Core core;

	public MayhemGUI(String name, int rows, Core core) {
		// Each row holds 9 slots, so 3 rows give 27 slots. The name doubles as the view title.
		this.inventory = Bukkit.createInventory(null, rows * 9, name);
		this.name = name;
		this.core = core;

		if (!core.getGuiManager().getGuis().contains(name)) {
			core.getGuiManager().getGuis().add(name);
		}

		// Only the first instance built under a name is stored. A later GUI with the same title
		// still fills its own inventory, but clicks resolve to the first one.
		if(!core.getGuiManager().getGuiHashMap().containsKey(name)) {
			core.getGuiManager().getGuiHashMap().put(name, this);
		}

		// Called from the constructor, before subclass fields are assigned.
		setup();
		setItems();
	}

	public abstract void setup();

	public ItemStack getGUIItem(int i) {
		return inventory.getItem(i);
	}

	public void setGUIItem(int i, GUIItem guiItem) {
		// Places the wrapped stack, not this object, so clicks are matched back by display name.
		inventory.setItem(i, guiItem.getItem());
	}

	public abstract void setItems();

	public Core getMain() {
		return core;
	}

	public String getName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public static boolean isTitanGUI(InventoryView inventoryView, Core core) {
		for (String s : core.getGuiManager().getGuis()) {
			// Matches only a registered name equal to the view title.
			if (s.equals(inventoryView.getTitle())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Clears by the given row count, not the inventory size.
	 */
	public void clear(int rows) {
		for(int i = 0; i < rows * 9; i++) {
			getInventory().setItem(i, new ItemStack(Material.AIR));
		}
	}

	public void fillGUI(ItemStack itemStack) {
		for(int i = 0; i < getInventory().getSize(); i++) {
			if(getInventory().getItem(i) == null) {
				getInventory().setItem(i, itemStack);
			}
		}
	}

	/**
	 * Rows are 1-based: row 2 covers slots 9 to 17. Only empty slots are filled.
	 */
	public void fillRow(ItemStack itemStack, int row) {
		int last = row * 9;
		int first = row * 9 - 9;

		for(int i = first; i < last; i++) {
			if(getInventory().getItem(i) == null) {
				getInventory().setItem(i, itemStack);
			}
		}
	}

	public void fillBorder(ItemStack itemStack) {
		fillRow(itemStack, 1);
		// For a 5-row inventory, size 45 gives last row 5, which covers slots 36 to 44.
		int lastRow = getInventory().getSize() / 9;
		fillRow(itemStack, lastRow);

		for(int i = 0; i < getInventory().getSize(); i++) {
			// Columns 0 and 8 are the left and right edges.
			if(i % 9 == 0 || i % 9 == 8) {
				if(getInventory().getItem(i) == null) {
					getInventory().setItem(i, itemStack);
				}
			}
		}
	}
}
