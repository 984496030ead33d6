/*
 * Reads rows back: getValue fetches one column for a key once SQLGetter.exists confirms it, and
 * getAll flattens every row into comma-joined strings. Both borrow a pooled connection and close
 * it in finally.
 */
package mayhem.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mayhem.Core;

public class SQLQuery {

    /**
     * Returns the column from the first matching row. Returns null when no row matches; a SQL error
     * is thrown as an IllegalStateException.
     */
    public String getValue(String tableName, String keyName, String key, String column){
        // The existence check uses its own connection, so a missing key skips the select and
        // reaches the null return below.
        if(Core.getCore().getSqlGetter().exists(tableName, keyName, key)) {
            Connection connection = null;
            try {
                connection = Core.getCore().getSQL().getSource().getConnection();
                PreparedStatement ps = connection.prepareStatement("SELECT " + column + " FROM " + tableName + " WHERE " + keyName + "=?");
                ps.setString(1, key);
                ResultSet rs = ps.executeQuery();
                // The loop returns on the first row; if the row vanished between the two queries,
                // it never runs and null is returned.
                while (rs.next()) {
                    return rs.getString(column);
                }
                return null;
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            } finally {
                try {
                    if (connection != null) connection.close();
                } catch (SQLException e) {
                    System.out.println("Connection for query could not be established");
                }
            }
        }
        return null;
    }
    /**
     * Builds one comma-joined string per row, in the order of columnNames. A null column value
     * appears as the text null. A SQL error is thrown as an IllegalStateException.
     */
    public List<String> getAll(String tableName, List<String> columnNames){
        List<String> strings = new ArrayList<>();
        Connection connection = null;
        try{
            connection = Core.getCore().getSQL().getSource().getConnection();
            // Selects every column, then reads only the requested ones by label from each row.
            PreparedStatement ps = connection.prepareStatement("SELECT * FROM " + tableName);
            ResultSet results = ps.executeQuery();
            while(results.next()){
                int count = 0;
                String string = "";
                for(String columnName : columnNames){
                    // The first column is written bare and each later one is prefixed with a
                    // comma. Example: columns name and sectors on a row holding a and b give a,b;
                    // an empty column list gives an empty string per row.
                    if(count == 0){
                        string += results.getString(columnName);
                    }else{
                        string += ","+results.getString(columnName);
                    }
                    count++;
                }
                strings.add(string);
            }
        }catch(SQLException e){throw new IllegalStateException(e);
        } finally{
            try{
                if(connection != null) connection.close();
            }catch(SQLException e){
                System.out.println("Connection for getting all could not be established");
            }
        }
        // With no rows the list is empty rather than null.
        return strings;
    }
}
