/*
 * Counts players on a named server via the proxy's server map; an unknown name makes the lookup
 * null and throws.
 */
package proxy.utils;

import proxy.Proxy;

public class PlayerCountUtils {

    public static int getPlayerCount(String serverName) {

       return Proxy.getProxyInst().getProxy().getServers().get(serverName).getPlayers().size();

    }
}
