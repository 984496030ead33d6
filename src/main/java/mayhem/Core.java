/*
 * Bootstraps the plugin. On enable it stores itself in a static field, loads configuration, opens
 * the database pool and builds the SQL helpers and the managers. Each manager subclass registers
 * itself in Manager's static map when it is constructed. On disable, every registered manager is
 * shut down through that map before the pool is closed. The static getCore and the getters give
 * other classes access to this shared state.
 */
package mayhem;

import java.util.ArrayList;
import java.util.List;

import mayhem.configuration.ConfigurationManager;
import mayhem.friend.FriendManager;
import mayhem.gui.GUIManager;
import mayhem.region.RegionManager;
import mayhem.sql.MySQL;
import mayhem.sql.SQLGetter;
import mayhem.sql.SQLInsert;
import mayhem.sql.SQLQuery;
import mayhem.stop.ServerStopManager;
import mayhem.user.MayhemUserManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

import proxy.Proxy;

import redis.clients.jedis.Jedis;

public class Core extends JavaPlugin {

	/**
	 * Other classes reach the plugin through this field, so it must be set before any manager is
	 * built.
	 */
	public static Core core;

	private MySQL SQL;
	private SQLGetter sqlGetter;
	private SQLQuery query;
	private SQLInsert insert;

	private RegionManager regionManager;
	private GUIManager guiManager;
	private MayhemUserManager mayhemUserManager;
	private ServerStopManager serverStopManager;

	Proxy proxy;
	PluginMessageListener pluginMessageListener;
	List<Jedis> subscribers = new ArrayList<>();

	String serverName;

	@Override
	public void onEnable() {
		// Assigned first because the managers and listeners built below call Core.getCore() in
		// their constructors.
		core = this;

		setupConfig();

		SQL = new MySQL();
		SQL.connect();
		// A failed connection is only logged; startup continues and later database calls run
		// against that state.
		if (SQL.isConnected()) {
			Bukkit.getLogger().info("Database is connected with Hikari");
		} else {
			Bukkit.getLogger().info("Database could not connect");
		}

		sqlGetter = new SQLGetter(core);
		query = new SQLQuery();
		insert = new SQLInsert();

		// Each constructor here runs Manager's constructor, which adds the instance to the static
		// manager map that onDisable walks.
		regionManager = new RegionManager();
		// The getGuiManager field is assigned only after this constructor returns, so code inside
		// GUIManager's constructor cannot use it directly.
		guiManager = new GUIManager();
		serverStopManager = new ServerStopManager();
		mayhemUserManager = new MayhemUserManager();
		// Not kept in a field; it stays reachable only through the manager map.
		new FriendManager();

		if (!getCore().getDataFolder().exists()) {
			getCore().getDataFolder().mkdirs();
		}

	}

	@Override
	public void onDisable() {

		// Map order is not defined, so no manager's onDisable can rely on another having run
		// first.
		for (String s : Manager.getManagerHashMap().keySet()) {
			Manager.getManagerHashMap().get(s).onDisable();
		}
		// Closed after the managers so their shutdown code still has a working pool.
		SQL.getSource().close();

	}

	private void setupConfig() {
		ConfigurationManager.getInstance().setupConfiguration();
	}

	public static FileConfiguration getMainConfig() {
		return ConfigurationManager.getInstance().getConfiguration(ConfigurationManager.CONFIG_MAIN);
	}

	public void registerEvent(Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, getCore());
	}

	public static Core getCore() {
		return core;
	}

	public MySQL getSQL() {
		return SQL;
	}

	public SQLGetter getSqlGetter() {
		return sqlGetter;
	}

	public SQLQuery getQuery() {
		return query;
	}

	public SQLInsert getInsert() {
		return insert;
	}

	public RegionManager getRegionManager() {
		return regionManager;
	}

	public GUIManager getGuiManager() {
		return guiManager;
	}

	public MayhemUserManager getMayhemUserManager() {
		return mayhemUserManager;
	}

	public ServerStopManager getServerStopManager() {
		return serverStopManager;
	}

	public Proxy getProxy() {
		return proxy;
	}

	public PluginMessageListener getPluginMessageListener() {
		return pluginMessageListener;
	}

	public List<Jedis> getSubscribers() {
		return subscribers;
	}

	public void setSubscribers(List<Jedis> subscribers) {
		this.subscribers = subscribers;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

}
