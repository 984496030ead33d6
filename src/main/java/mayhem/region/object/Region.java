/*
 * A region is a name plus a list of sectors, and it counts a location as inside when any of its
 * sectors does. Each constructor adds the new region to the RegionManager's name map, replacing
 * any region already stored under that name. Static lookups scan that map to find the region
 * holding a player, entity or block. Sectors are kept in the database as text that
 * convertSectorsToString writes and convertStringToSectors reads back.
 */
package mayhem.region.object;

import java.util.ArrayList;
import java.util.List;

import mayhem.Core;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Region {

    private String name;
    private List<RegionSector> regionSectorList;

    /**
     * Keeps the given list itself, so later changes to that list are shared with the caller.
     */
    public Region(String name, List<RegionSector> regionSectorList) {
        this.name = name;
        this.regionSectorList = regionSectorList;
        Core.getCore().getRegionManager().getRegionHashMap().put(name, this);
    }

    public Region(String name) {
        this.name = name;
        this.regionSectorList = new ArrayList<RegionSector>();
        Core.getCore().getRegionManager().getRegionHashMap().put(name, this);
    }

    public void addSector(RegionSector sector) {
        regionSectorList.add(sector);
    }

    /**
     * Goes over every column from each sector's minimum to maximum X and Z, both ends included,
     * takes the world's highest block there, and keeps the lowest of these. Columns topped at Y 64
     * and Y 60 give the one at 60. Only a strictly lower Y replaces the kept block, so on a tie
     * the first one found stays. Returns null when there are no sectors.
     */
    public Location getLowestGroundBlock() {
        Location lowestLoc = null;
        for(RegionSector sector : getRegionSectorList()) {
            World world = sector.getWorld();
            for (int x = sector.getXMin(); x <= sector.getXMax(); x++) {
                for (int z = sector.getZMin(); z <= sector.getZMax(); z++) {
                    Block b = world.getHighestBlockAt(x, z);
                    if(lowestLoc == null) {
                        lowestLoc = b.getLocation();
                    } else {
                        if(lowestLoc.getY() > b.getLocation().getY()) {
                            lowestLoc = b.getLocation();
                        }
                    }
                }
            }
        }

        return lowestLoc;
    }


    /**
     * Returns the first region, in the map's key order, that contains the player's location, or
     * null. HashMap order is unspecified, so where regions overlap either one may be returned.
     */
    public static Region isIn(Player p) {
        for(String s : Core.getCore().getRegionManager().getRegionHashMap().keySet()) {
            if(Core.getCore().getRegionManager().getRegionHashMap().get(s).isIn(p.getLocation())) {
                return Core.getCore().getRegionManager().getRegionHashMap().get(s);
            }
        }

        return null;
    }

    /**
     * Same scan as above, using the entity's location.
     */
    public static Region isIn(Entity e) {
        for(String s : Core.getCore().getRegionManager().getRegionHashMap().keySet()) {
            if(Core.getCore().getRegionManager().getRegionHashMap().get(s).isIn(e.getLocation())) {
                return Core.getCore().getRegionManager().getRegionHashMap().get(s);
            }
        }

        return null;
    }

    /**
     * Same scan as above, using the block's location.
     */
    public static Region isIn(Block b) {
        for(String s : Core.getCore().getRegionManager().getRegionHashMap().keySet()) {
            if(Core.getCore().getRegionManager().getRegionHashMap().get(s).isIn(b.getLocation())) {
                return Core.getCore().getRegionManager().getRegionHashMap().get(s);
            }
        }

        return null;
    }

    /**
     * A region with no sectors contains no location.
     */
    public boolean isIn(Location loc) {

        for(RegionSector regionSector : regionSectorList) {
            if(regionSector.isIn(loc)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes one "world{x,y,z:x,y,z}/" entry per sector, led by the name of its world. For example,
     * corners (1,64,2) and (3,70,4) in "world" give "world{1.0,64.0,2.0:3.0,70.0,4.0}/". No sectors
     * gives "".
     */
    public String convertSectorsToString() {
        String s = "";
        for(RegionSector r : regionSectorList) {
            s+=(r.getWorld().getName()+"{"+r.getPoint1().getX()+","+r.getPoint1().getY()+","+r.getPoint1().getZ()+":"+
                    r.getPoint2().getX()+","+r.getPoint2().getY()+","+r.getPoint2().getZ()+"}/");
        }

        return s;
    }

    // Parses the "world{x,y,z:x,y,z}/" entries written by convertSectorsToString.
    public static ArrayList<RegionSector> convertStringToSectors(String s) {
        ArrayList<RegionSector> sectors = new ArrayList<RegionSector>();
        // Parsing stops when five or fewer characters remain or when no "/" is left.
        while(s.length() > 5) {
            int index = s.indexOf("/");
            if(index == -1) {
                break;
            }
            String shortened = s.substring(0, index);
            String bracket =  "{";
            // The world name is everything before the first "{". Both braces are then stripped,
            // leaving "x,y,z:x,y,z".
            String world = shortened.substring(0, shortened.indexOf(bracket));
            shortened = shortened.substring(shortened.indexOf(bracket));
            shortened = shortened.replaceAll("\\}", "");
            shortened = shortened.replaceAll("\\{", "");
            // The first corner ends one character before the colon, so "1.0,64.0,2.0:3.0,70.0,4.0"
            // splits into "1.0,64.0,2." and "3.0,70.0,4.0".
            String shortened1 = shortened.substring(0, shortened.indexOf(":")-1);
            String shortened2 = shortened.substring(shortened.indexOf(":")+1, shortened.length());
            // Drops the parsed entry and its "/" before the next pass.
            s = s.substring(index+1);
            sectors.add(new RegionSector(locationFromString(shortened1, world), locationFromString(shortened2, world)));
        }

        return sectors;
    }

    public static Location locationFromString(String s, String world) {
        // Each part stops one character short of the next comma or the end. So "1.0,64.0,2." gives
        // x "1.", y "64." and z "2", which parse as 1.0, 64.0 and 2.0.
        String x = s.substring(0, s.indexOf(",")-1);
        s = s.substring(s.indexOf(",")+1);
        String y = s.substring(0, s.indexOf(",")-1);
        s = s.substring(s.indexOf(",")+1);
        String z = s.substring(0, s.length()-1);

        // An entry saved without a world name is placed in the world named "world".
        Location loc = new Location(Bukkit.getWorld(world.isEmpty() ? "world" : world), Double.parseDouble(x),Double.parseDouble(y),
                Double.parseDouble(z));
        return loc;
    }

    public String getName() {
        return name;
    }

    public List<RegionSector> getRegionSectorList() {
        return regionSectorList;
    }

    /**
     * Replaces the list outright; addSector then appends to the new one.
     */
    public void setRegionSectorList(List<RegionSector> regionSectorList) {
        this.regionSectorList = regionSectorList;
    }
}
