package mayhem.region.object;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * The rectangle between two corner locations, taken at every height.
 */
public class RegionSector {

    private Location point1;
    private Location point2;

    public RegionSector(Location point1, Location point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    public Location getPoint1() {
        return point1;
    }

    public Location getPoint2() {
        return point2;
    }

    /**
     * The corner at point2's x and point1's z, at point1's height.
     */
    public Location getThirdCorner() {
        return new Location(getWorld(), point2.getX(), point1.getY(), point1.getZ());
    }

    /**
     * The corner at point1's x and point2's z, at point1's height.
     */
    public Location getFourthCorner() {
        return new Location(getWorld(), point1.getX(), point1.getY(), point2.getZ());
    }

    public World getWorld() {
        return point1.getWorld();
    }

    public int getXMin() {
        return Math.min(point1.getBlockX(), point2.getBlockX());
    }

    public int getXMax() {
        return Math.max(point1.getBlockX(), point2.getBlockX());
    }

    public int getZMin() {
        return Math.min(point1.getBlockZ(), point2.getBlockZ());
    }

    public int getZMax() {
        return Math.max(point1.getBlockZ(), point2.getBlockZ());
    }

    /**
     * True when the location is in the sector's world and its block x and z lie between the
     * corners', bounds included.
     */
    public boolean isIn(Location loc) {
        return loc.getWorld() == getWorld() && loc.getBlockX() >= getXMin() && loc.getBlockX() <= getXMax()
                && loc.getBlockZ() >= getZMin() && loc.getBlockZ() <= getZMax();
    }
}
