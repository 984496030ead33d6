/*
 * Keeps every known region in memory by name, plus each player's selected corners keyed by UUID.
 * On construction it registers the region listeners and the tregion command executor. It then
 * schedules a one-off task that creates the regions table and fills the name map from its rows.
 * The region command reads the two corner maps and needs an entry in both for the same player
 * before it saves a sector.
 */
package mayhem.region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import mayhem.Core;
import mayhem.Manager;
import mayhem.region.commands.RegionCommand;
import mayhem.region.listeners.RegionListeners;
import mayhem.region.object.Region;
import mayhem.region.object.RegionSector;
import mayhem.sql.Column;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

public class RegionManager extends Manager {

    private HashMap<String, Region> regionHashMap = new HashMap<String, Region>();
    private HashMap<UUID, Location> regionLoc1HashMap = new HashMap<UUID, Location>();
    private HashMap<UUID, Location> regionLoc2HashMap = new HashMap<UUID, Location>();


    public RegionManager() {
        super("Region Manager");
        Bukkit.getPluginManager().registerEvents(new RegionListeners(), Core.getCore());
        Core.getCore().getCommand("tregion").setExecutor(new RegionCommand());

        // Runs once on the main server thread, 10 ticks after construction.
        new BukkitRunnable() {
            @Override
            public void run() {
                List<Column> list = new ArrayList<Column>();
                list.add(new Column("name", "VARCHAR", 100, true));
                list.add(new Column("sectors", "VARCHAR", 1000, false));
                Core.getCore().getSqlGetter().createTable("regions", list);

                List<String> columnNames = new ArrayList<String>();
                columnNames.add("name");
                columnNames.add("sectors");

                for (String s : Core.getCore().getQuery().getAll("regions", columnNames)) {
                    // Each row string is split at its first comma, so
                    // "spawn,world{1.0,64.0,2.0:3.0,70.0,4.0}/" gives the name "spawn" and passes
                    // the rest on as sector text.
                    String name = s.substring(0, s.indexOf(","));
                    s = s.substring(s.indexOf(",")+1);
                    ArrayList<RegionSector> r = Region.convertStringToSectors(s);
                    // Region's constructor already puts itself into this map, so the put below
                    // stores the same object under the same key again.
                    Region region = new Region(name, r);
                    getRegionHashMap().put(name, region);
                }

                System.out.println(getRegionHashMap().toString());

            }
        }.runTaskLater(Core.getCore(), 10);
    }

    @Override
    public void setup() {

    }

    @Override
    public void onDisable() {

    }

    public HashMap<String, Region> getRegionHashMap() {
        return regionHashMap;
    }

    public HashMap<UUID, Location> getRegionLoc1HashMap() {
        return regionLoc1HashMap;
    }

    public HashMap<UUID, Location> getRegionLoc2HashMap() {
        return regionLoc2HashMap;
    }
}
