package org.bukkit.event;

/**
 * Stand-in for Bukkit's event base: the stand-in plug-in manager hands each event to the
 * listeners' handlers of its type.
 */
public abstract class Event {
}
