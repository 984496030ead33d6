package org.bukkit.event.player;

import java.util.UUID;

import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's pre-login: a player asks to log in, before it is a Player, and a
 * listener may refuse it.
 */
public class AsyncPlayerPreLoginEvent extends Event {

    public enum Result {
        ALLOWED, KICK_OTHER
    }

    private final UUID uniqueId;
    private Result result = Result.ALLOWED;
    private String kickMessage = "";

    public AsyncPlayerPreLoginEvent(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Result getLoginResult() {
        return result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.kickMessage = message;
    }
}
