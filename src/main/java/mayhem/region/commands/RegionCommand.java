/*
 * Handles the region command for players with the region.create permission; anyone else, and any
 * argument that matches no branch, gets no reply. The first argument is tested in a fixed order:
 * "create", then an existing region name, then "list". So the word create always means the create
 * action, and a region named list shadows the list action. For a named region, addsector hands out
 * a named golden shovel, savesector turns the player's two stored corners into a sector, display
 * prints locations by height, and delete drops the region from memory and from the regions table.
 * Creating a region or adding a sector writes the region through RegionSQL.
 */
package mayhem.region.commands;

import mayhem.Core;
import mayhem.region.object.Region;
import mayhem.region.object.RegionSector;
import mayhem.region.sql.RegionSQL;
import mayhem.utils.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RegionCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("region.create")) {

                if(args.length > 0) {
                    if(args[0].equalsIgnoreCase("create")) {
                        if (args.length > 1) {
                            // An existing name is silently ignored, so create never replaces a
                            // region.
                            if(!Core.getCore().getRegionManager().getRegionHashMap().containsKey(args[1])) {
                                Region r = new Region(args[1]);
                                Core.getCore().getRegionManager().getRegionHashMap().put(args[1], r);
                                // Saved straight away, while the region still has no sectors.
                                RegionSQL.saveRegion(r);
                                p.sendMessage(ChatColor.GREEN + "Created new region. To add sectors to this region do /region (regionName) addsector");
                            }
                        }
                    } else if(Core.getCore().getRegionManager().getRegionHashMap().containsKey(args[0])) {
                        if(args.length > 1) {
                            if(args[1].equalsIgnoreCase("addsector")) {
                                p.getInventory().addItem(new ItemBuilder(Material.GOLDEN_SHOVEL).
                                        setName(ChatColor.GOLD+""+ChatColor.BOLD+"Sector Selector")
                                        .build());
                            } else if(args[1].equalsIgnoreCase("savesector")) {
                                // Both corners must be stored for this player. The entries are
                                // left in place after saving, so repeating savesector adds another
                                // sector from the same corners.
                                if(Core.getCore().getRegionManager().getRegionLoc1HashMap().containsKey(p.getUniqueId()) &&
                                        Core.getCore().getRegionManager().getRegionLoc2HashMap().containsKey(p.getUniqueId())) {
                                    Core.getCore().getRegionManager().getRegionHashMap().get(args[0]).addSector(new RegionSector(
                                            Core.getCore().getRegionManager().getRegionLoc1HashMap().get(p.getUniqueId()),
                                            Core.getCore().getRegionManager().getRegionLoc2HashMap().get(p.getUniqueId())));
                                    p.sendMessage(ChatColor.GREEN + "Successfully made a new sector and saved it to region "+args[0]+" .");
                                    // The whole region, now including the new sector, is written
                                    // again.
                                    RegionSQL.saveRegion(Core.getCore().getRegionManager().getRegionHashMap().get(args[0]));
                                } else {
                                    p.sendMessage(ChatColor.RED + "You have not selected two corners for the sector. To do this type /region (regionname) addsector.");
                                }
                            } else if(args[1].equalsIgnoreCase("display")) {
                                Region region = Core.getCore().getRegionManager().getRegionHashMap().get(args[0]);
                                if(region.getRegionSectorList().size() > 0) {
                                    for(RegionSector sector : region.getRegionSectorList()) {
                                        // The clones stop the setY calls below from moving the
                                        // corners stored in the sector.
                                        Location loc1 = sector.getPoint1().clone();
                                        Location loc2 = sector.getPoint2().clone();
                                        Location loc3 = sector.getThirdCorner().clone();
                                        Location loc4 = sector.getFourthCorner().clone();

                                        // Heights 20 to 255 give 236 chat lines per sector, each
                                        // showing the first corner at that height.
                                        for(int i = 20; i < 256; i++) {
                                            loc1.setY(i);
                                            loc2.setY(i);
                                            loc3.setY(i);
                                            loc4.setY(i);

                                            p.sendMessage(loc1.toString());

                                        }

                                    }
                                }
                            } else if(args[1].equalsIgnoreCase("delete")) {
                                Core.getCore().getRegionManager().getRegionHashMap().remove(args[0]);
                                p.sendMessage(ChatColor.RED+"Deleted region "+args[0]);
                                // Removes the table row whose name column matches the region name.
                                Core.getCore().getInsert().delete("regions", "name", args[0]);
                            }
                        }
                    } else if(args[0].equalsIgnoreCase("list")) {
                        // Sends the map's toString, which pairs every region name with its object.
                        p.sendMessage(Core.getCore().getRegionManager().getRegionHashMap().toString());
                    }
                }
            }

        }

        return true;
    }
}
