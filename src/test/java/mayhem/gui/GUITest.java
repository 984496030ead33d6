/*
 * Tests the GUI framework through a minimal subclass whose setup and setItems do nothing. One test
 * puts a custom item and the shared go-back item into two GUIs and opens them through Navigator.
 * It checks that a click is cancelled and reaches the item's onClick with its GUI, and that
 * go-back moves between the opened GUIs. The other test checks fillBorder on a 27-slot GUI, and
 * checks that a click in an inventory not made by the framework is not cancelled.
 */
package mayhem.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mayhem.Core;
import mayhem.PluginHarness;
import mayhem.gui.object.GUIItem;
import mayhem.gui.object.MayhemGUI;
import mayhem.gui.object.Navigator;
import mayhem.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GUITest extends PluginHarness {

    /**
     * A GUI as another plug-in writes one.
     */
    static class Shop extends MayhemGUI {

        Shop(String name) {
            super(name, 3, Core.getCore());
        }

        @Override
        public void setup() {
        }

        @Override
        public void setItems() {
        }
    }

    @Test
    void aClickIsCancelledAndReachesItsItemAndGoBackReturnsToTheLastGUI() {
        server.tick(3);
        Player player = server.join(newName());
        MayhemGUI first = new Shop("First");
        MayhemGUI second = new Shop("Second");
        // Collects the GUI handed to onClick, so the test can check that the click reached this
        // item with the right GUI.
        List<MayhemGUI> clicked = new ArrayList<>();
        first.setGUIItem(0, new GUIItem(new ItemBuilder(Material.DIAMOND).setName("Buy").build(), Core.getCore()) {
            @Override
            public void onClick(Player player, ClickType clickType, MayhemGUI gui) {
                clicked.add(gui);
            }
        });
        first.setGUIItem(8, Core.getCore().getGuiManager().getGoBack());
        second.setGUIItem(8, Core.getCore().getGuiManager().getGoBack());

        Navigator.navigateToNew(first, player.getUniqueId());
        assertTrue(server.clickSlot(player, 0).isCancelled());
        assertEquals(List.of(first), clicked);

        // Navigating from first to second means second's go-back should reopen first.
        Navigator.navigateToNew(first, second, player.getUniqueId());
        server.clickSlot(player, 8);
        assertSame(first.getInventory(), player.getOpenInventory().getTopInventory());
        // A second go-back, clicked in first, is expected to reopen second, the GUI that was just
        // left.
        server.clickSlot(player, 8);
        assertSame(second.getInventory(), player.getOpenInventory().getTopInventory());
    }

    @Test
    void fillBorderLeavesTheInsideEmptyAndOtherInventoriesAreLeftAlone() {
        MayhemGUI gui = new Shop("Chest Border");
        gui.fillBorder(new ItemStack(Material.GLASS_PANE));
        for (int slot = 0; slot < 27; slot++) {
            // Worked cases: slot 10 is row 1, column 1, and counts as inside. Slot 9 is row 1,
            // column 0, and is border. Every slot in rows 0 and 2 is border.
            boolean inside = slot / 9 == 1 && slot % 9 != 0 && slot % 9 != 8;
            assertEquals(inside, gui.getInventory().getItem(slot) == null, "slot " + slot);
        }

        Player player = server.join(newName());
        player.openInventory(Bukkit.createInventory(null, 9, "Chest")).getTopInventory().setItem(0, new ItemStack(Material.STONE));
        // This inventory comes from Bukkit.createInventory rather than from a MayhemGUI, so the
        // click must stay uncancelled.
        assertFalse(server.clickSlot(player, 0).isCancelled());
    }
}
