/*
 * Records region corners from block clicks made while holding the item whose display name is the
 * bold gold "Sector Selector". A left click on a block stores it as the player's first corner and
 * a right click as the second. Each corner goes into one of the region manager's two maps keyed by
 * player uuid, and the player is told the block coordinates. Any other item, or no item, is
 * ignored.
 */
package mayhem.region.listeners;

import java.util.UUID;

import mayhem.Core;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Block clicks with the Sector Selector: a left click sets the player's first corner, a right
 * click the second.
 */
public class RegionListeners implements Listener {

    @EventHandler
    public void onSelectorClick(PlayerInteractEvent e) {
        ItemStack item = e.getItem();
        // The name is compared with its colour codes included, so an item plainly named Sector
        // Selector does not match. An item without meta is rejected before getItemMeta is read.
        if (item == null || !item.hasItemMeta()
                || !(ChatColor.GOLD + "" + ChatColor.BOLD + "Sector Selector").equals(item.getItemMeta().getDisplayName())) {
            return;
        }
        UUID uuid = e.getPlayer().getUniqueId();
        // A new click replaces the stored corner for that uuid. Clicks in the air and physical
        // actions set nothing.
        if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
            Location loc = e.getClickedBlock().getLocation();
            Core.getCore().getRegionManager().getRegionLoc1HashMap().put(uuid, loc);
            e.getPlayer().sendMessage(ChatColor.GREEN + "First corner set to " + loc.getBlockX() + ", " + loc.getBlockY() + ", " + loc.getBlockZ() + ".");
        } else if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Location loc = e.getClickedBlock().getLocation();
            Core.getCore().getRegionManager().getRegionLoc2HashMap().put(uuid, loc);
            e.getPlayer().sendMessage(ChatColor.GREEN + "Second corner set to " + loc.getBlockX() + ", " + loc.getBlockY() + ", " + loc.getBlockZ() + ".");
        }
    }
}
