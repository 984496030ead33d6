package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Stand-in for a Bukkit entity: something with an id and a place in the world.
 */
public class Entity {

    private final UUID uniqueId;
    private Location location;

    public Entity(UUID uniqueId, Location location) {
        this.uniqueId = uniqueId;
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }
}
