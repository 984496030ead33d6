/*
 * Lets an operator start saveStop; non-operators get no response, and a repeat while already
 * stopping does nothing.
 */
package mayhem.stop.commands;

import mayhem.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SaveStopCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if (commandSender.isOp()) {
            if(!Core.getCore().getServerStopManager().isStopping()) Core.getCore().getServerStopManager().saveStop();

        }
        // Returning true stops Bukkit from printing the usage message.
        return true;
    }
}
