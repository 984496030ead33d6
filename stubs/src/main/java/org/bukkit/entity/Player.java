package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

import standin.StandInServer;

/**
 * Stand-in for a Bukkit player. What it is sent and its kick go to the stand-in server, which
 * prints them; an operator holds every permission and anyone else none.
 */
public class Player extends HumanEntity implements CommandSender {

    private boolean op;

    public Player(String name, UUID uniqueId, Location location) {
        super(name, uniqueId, location);
    }

    @Override
    public void sendMessage(String message) {
        StandInServer.get().tell(this, message);
    }

    public void kickPlayer(String message) {
        StandInServer.get().kick(this, message);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String name) {
        return op;
    }
}
