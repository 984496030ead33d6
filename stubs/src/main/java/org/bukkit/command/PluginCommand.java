package org.bukkit.command;

/**
 * Stand-in for a command that a plug-in declares in its plugin.yml, and the executor it is given.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
