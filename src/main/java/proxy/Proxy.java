/*
 * BungeeCord plugin entry point that keeps itself in a static field for helpers, then registers
 * the channel listener and the "Return" channel; that field stays null until onEnable runs.
 */
package proxy;

import net.md_5.bungee.api.plugin.Plugin;

import proxy.listeners.ChannelListener;

public class Proxy extends Plugin {

    private static Proxy proxyInst;

    @Override
    public void onEnable() {
        proxyInst = this;
        getLogger().info("Starting up proxy");
        getProxy().getPluginManager().registerListener(this, new ChannelListener());
        getProxy().registerChannel("Return");

    }

    public static Proxy getProxyInst() {
        return proxyInst;
    }
}
