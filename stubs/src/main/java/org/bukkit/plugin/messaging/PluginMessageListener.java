package org.bukkit.plugin.messaging;

/**
 * Stand-in for Bukkit's plug-in message listener type; the stand-in server sends no plug-in
 * messages.
 */
public interface PluginMessageListener {
}
