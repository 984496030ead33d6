/*
 * Base class that logs each manager's start, runs its setup and records it by name in one static
 * map shared by all managers.
 */
package mayhem;

import java.util.HashMap;

public abstract class Manager {

    public static HashMap<String, Manager> managerHashMap = new HashMap<>();

    /**
     * setup() runs here, before the subclass constructor body, so subclass fields are not yet
     * assigned. A later manager with the same name replaces the earlier map entry.
     */
    public Manager(String name) {
        System.out.println(name + " has initialized");
        setup();
        managerHashMap.put(name, this);
    }

    public abstract void setup();

    public abstract void onDisable();

    public static HashMap<String, Manager> getManagerHashMap() {
        return managerHashMap;
    }

    public static void setManagerHashMap(HashMap<String, Manager> managerHashMap) {
        Manager.managerHashMap = managerHashMap;
    }
}
