/*
 * Exercises regions from end to end: tregion create, display, list and delete; corners from the
 * selector that savesector stores; reloading after a restart; position look-ups; the lowest
 * ground; and the text form of sectors. Each test instance gets a fresh region name, and the
 * persistence test deletes its row when it finishes.
 */
package mayhem.region;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mayhem.Core;
import mayhem.PluginHarness;
import mayhem.region.object.Region;
import mayhem.region.object.RegionSector;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RegionTest extends PluginHarness {

    private final String name = newName();
    private RegionManager regions;

    @BeforeEach
    void loadRegions() {
        server.tick(10);
        regions = Core.getCore().getRegionManager();
    }

    @Test
    void aSectorMadeWithTheSelectorIsSavedAndComesBackAfterARestart() throws Exception {
        // A plain player's create must leave no row, while the operator's create below must add
        // one.
        server.command(server.join(newName()), "tregion create " + name);
        assertFalse(Core.getCore().getSqlGetter().exists("regions", "name", name));

        Player builder = operator(newName());
        server.command(builder, "tregion create " + name);
        assertTrue(Core.getCore().getSqlGetter().exists("regions", "name", name));

        server.command(builder, "region " + name + " savesector");
        assertTrue(told(ChatColor.RED + "You have not selected two corners"));

        server.command(builder, "tregion " + name + " addsector");
        // These clicks go through the selector listener, so addsector is expected to give the
        // builder the selector. Corner one is (-1,64,2) and corner two is (3,70,-4).
        server.click(builder, Action.LEFT_CLICK_BLOCK, -1, 64, 2);
        server.click(builder, Action.RIGHT_CLICK_BLOCK, 3, 70, -4);
        server.command(builder, "tregion " + name + " savesector");
        // Traced text form: the world name, then point1 and point2 as doubles inside braces,
        // separated by a colon, with each sector ended by a slash.
        assertEquals("world{-1.0,64.0,2.0:3.0,70.0,-4.0}/", Core.getCore().getQuery().getValue("regions", "name", name, "sectors"));
        // With 31 sectors on the region, saving again is expected to throw IllegalStateException.
        for (int i = 0; i < 30; i++) {
            regions.getRegionHashMap().get(name).addSector(new RegionSector(at(-1, 64, 2), at(3, 70, -4)));
        }
        assertThrows(IllegalStateException.class, () -> server.command(builder, "tregion " + name + " savesector"));

        // The restart reloads regions from the table. The first sector must keep its corners in
        // the order given, not sorted into minimum and maximum.
        stop();
        start();
        server.tick(10);
        RegionSector sector = Core.getCore().getRegionManager().getRegionHashMap().get(name).getRegionSectorList().get(0);
        assertEquals("Location{world=world,x=-1.0,y=64.0,z=2.0}", sector.getPoint1().toString());
        assertEquals("Location{world=world,x=3.0,y=70.0,z=-4.0}", sector.getPoint2().toString());
        Core.getCore().getInsert().delete("regions", "name", name);
    }

    @Test
    void clicksWithoutTheSelectorSetNoCorner() {
        Player builder = operator(newName());
        server.click(builder, Action.LEFT_CLICK_BLOCK, 1, 64, 2);
        // The joined player holds no Sector Selector, so the listener must record no first corner.
        assertFalse(regions.getRegionLoc1HashMap().containsKey(builder.getUniqueId()));
    }

    @Test
    void displayListAndDelete() {
        Player builder = operator(newName());
        server.command(builder, "tregion create " + name);
        regions.getRegionHashMap().get(name).addSector(new RegionSector(at(0, 64, 0), at(2, 64, 2)));

        server.command(builder, "tregion " + name + " display");
        // Counts the output lines that mention a location at x 0.0 for the sector from (0,64,0) to
        // (2,64,2).
        assertEquals(236, server.getOutput().stream().filter(line -> line.contains("Location{world=world,x=0.0")).count());
        server.command(builder, "tregion list");
        assertTrue(told(name + "="));

        server.command(builder, "tregion " + name + " delete");
        assertFalse(regions.getRegionHashMap().containsKey(name));
        assertFalse(Core.getCore().getSqlGetter().exists("regions", "name", name));
    }

    @Test
    void lookUpsFindTheRegionAtAnyHeightWithinItsBoundsAndItsLowestGround() {
        // The region is built directly, not by command, and the static look-ups are still expected
        // to find it.
        Region region = new Region(name);
        // The corners are given high to low; bounds use the minimum and maximum on each axis, so
        // the square is x 0 to 2 and z 0 to 2.
        region.addSector(new RegionSector(at(2, 64, 2), at(0, 64, 0)));
        Player player = server.join(newName());

        // Height 10 is below both corners' y of 64, yet the player is inside, because height is
        // ignored. Then x 3 is one past the maximum of 2.
        player.teleport(at(2, 10, 0));
        assertSame(region, Region.isIn(player));
        assertSame(region, Region.isIn((Entity) player));
        player.teleport(at(3, 64, 0));
        assertNull(Region.isIn(player));
        // The corner block (0,2) counts at any height, since the bounds are inclusive. z -1 is one
        // below the minimum, and the nether fails on its world.
        assertSame(region, Region.isIn(Bukkit.getWorld("world").getBlockAt(0, 200, 2)));
        assertFalse(region.isIn(at(0, 64, -1)));
        assertFalse(region.isIn(new Location(Bukkit.getWorld("world_nether"), 1, 64, 1)));

        World world = Bukkit.getWorld("world");
        // Stone at height 70 covers the 3 by 3 square. Then (1,70,2) is cleared and dirt is placed
        // at (1,65,2), so that column's highest solid block is at 65. That is the lowest top in
        // the region, and it is the expected result.
        for (int x = 0; x <= 2; x++) {
            for (int z = 0; z <= 2; z++) {
                world.getBlockAt(x, 70, z).setType(Material.STONE);
            }
        }
        world.getBlockAt(1, 70, 2).setType(Material.AIR);
        world.getBlockAt(1, 65, 2).setType(Material.DIRT);
        assertEquals("Location{world=world,x=1.0,y=65.0,z=2.0}", region.getLowestGroundBlock().toString());
    }

    @Test
    void sectorTextFormReadsBack() {
        World nether = Bukkit.getWorld("world_nether");
        // The nether sector, with z falling, checks that the world and the corner order survive
        // the round trip.
        Region region = new Region(name, List.of(new RegionSector(at(-5, 0, 12), at(7, 255, -3)),
                new RegionSector(new Location(nether, 100, 64, 100), new Location(nether, 101, 64, 99))));
        List<RegionSector> back = Region.convertStringToSectors(region.convertSectorsToString());
        assertEquals(2, back.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(region.getRegionSectorList().get(i).getPoint1().toString(), back.get(i).getPoint1().toString());
            assertEquals(region.getRegionSectorList().get(i).getPoint2().toString(), back.get(i).getPoint2().toString());
        }
    }

    private static Location at(int x, int y, int z) {
        return new Location(Bukkit.getWorld("world"), x, y, z);
    }
}
