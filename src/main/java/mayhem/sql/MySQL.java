/*
 * Opens a Hikari connection pool from the main config's mysql host, database, user and password,
 * with the port taken from this class; every SQL helper draws connections from getSource, so
 * connect must run before any of them.
 */
package mayhem.sql;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import mayhem.Core;

public class MySQL {

    private String host = "localhost";
    private String port="3306";
    private String database = "titancore";
    private String username = "root";
    private String password = "changeme";
    private HikariDataSource source;

    public boolean isConnected(){
        return source != null;
    }

    public void connect(){

        HikariConfig config = new HikariConfig();
        config.setJdbcUrl("jdbc:mysql://" + Core.getMainConfig().getString("mysql.host") + ":" + port + "/" + Core.getMainConfig().getString("mysql.database"));
        config.setUsername(Core.getMainConfig().getString("mysql.user"));
        config.setPassword(Core.getMainConfig().getString("mysql.password"));
        source = new HikariDataSource(config);
    }

    /**
     * Null until connect has run.
     */
    public HikariDataSource getSource(){
        return source;
    }

}
