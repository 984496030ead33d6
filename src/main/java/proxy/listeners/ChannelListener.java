package proxy.listeners;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.PluginMessageEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

import proxy.utils.PlayerCountUtils;

/**
 * Answers a backend server that asks on "Return" for a server's player count: the reply, on
 * "Return" to the asking server, is the server's name and its count.
 */
public class ChannelListener implements Listener {

    @EventHandler
    public void onPluginMessage(PluginMessageEvent e) {
        if (!e.getTag().equals("Return") || !(e.getSender() instanceof Server)) {
            return;
        }
        ByteArrayDataInput in = ByteStreams.newDataInput(e.getData());
        String serverName = in.readUTF();

        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF(serverName);
        out.writeInt(PlayerCountUtils.getPlayerCount(serverName));
        ((Server) e.getSender()).sendData("Return", out.toByteArray());
    }
}
