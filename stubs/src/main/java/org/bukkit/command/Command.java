package org.bukkit.command;

/**
 * Stand-in for a Bukkit command: its name and its usage text.
 */
public class Command {

    private final String name;
    private final String usage;

    protected Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }
}
