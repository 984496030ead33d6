/*
 * Saves a region as one row of the regions table keyed by its name, inserting it when absent and
 * otherwise updating its stored sectors text.
 */
package mayhem.region.sql;

import java.util.HashMap;

import mayhem.Core;
import mayhem.region.object.Region;

public class RegionSQL {

    public static void saveRegion(Region region){
        String name = region.getName();
        HashMap<String, String> values = new HashMap<>();
        values.put("sectors", region.convertSectorsToString());
        values.put("name", name);

        Core.getCore().getInsert().insertData("regions", "name", name, values);
    }
}
