package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * The stand-in Bukkit server program: it enables the jars in FOLDER/plugins (FOLDER is the first
 * argument, "." without one), then reads console lines that stand for the players and the clock:
 *
 * <pre>
 * join NAME              the player logs in (pre-login, then join)
 * quit NAME              the player leaves
 * op NAME                the player is made an operator
 * cmd NAME LINE          the player types /LINE, for instance: cmd Alex tregion create spawn
 * left NAME X Y Z        the player left-clicks the block at X Y Z with what it holds
 * right NAME X Y Z       the same with a right click
 * slot NAME N            the player clicks slot N of the inventory it has open
 * tick N                 N ticks pass
 * stop                   the plug-ins are disabled and the program ends
 * </pre>
 */
public class ServerConsole {

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."));
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (!server.isStopped() && (line = in.readLine()) != null) {
            String[] words = line.trim().split(" +");
            try {
                run(server, words);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.shutdown();
        System.exit(0);
    }

    private static void run(StandInServer server, String[] words) {
        Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
        switch (words[0]) {
            case "join" -> server.join(words[1]);
            case "quit" -> server.quit(player);
            case "op" -> player.setOp(true);
            case "cmd" -> server.command(player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
            case "left", "right" -> server.click(player, words[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
                    Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
            case "slot" -> System.out.println(server.clickSlot(player, Integer.parseInt(words[2])).isCancelled()
                    ? "the click was cancelled" : "the click was let through");
            case "tick" -> server.tick(Long.parseLong(words[1]));
            case "stop" -> server.shutdown();
            case "" -> { }
            default -> System.out.println("Unknown line: " + String.join(" ", words));
        }
    }
}
