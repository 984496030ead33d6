/*
 * Writes and deletes rows keyed by one column. Table and column names are joined into the
 * statement text, while each value is bound as a parameter. insertData picks between an INSERT and
 * an UPDATE from the answer of SQLGetter.exists, and both methods return their connection to the
 * pool in finally.
 */
package mayhem.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import mayhem.Core;

public class SQLInsert {


    /**
     * Inserts when no row has this key and otherwise updates that row. The existence check and the
     * write each take their own pooled connection. A SQL error is thrown as an IllegalStateException.
     */
    public void insertData(String tableName, String keyColumnName, String key, HashMap<String, String> data) {

        Connection connection = null;
        try {
            if (!Core.getCore().getSqlGetter().exists(tableName, keyColumnName, key)) {

                connection = Core.getCore().getSQL().getSource().getConnection();
                String statement = "INSERT IGNORE INTO " + tableName + "(";

                String secondHalf = "VALUES (";
                int count = 0;
                for (String column : data.keySet()) {
                    // The map's last key closes both the column list and the placeholder list with
                    // a parenthesis instead of a comma. Example: keys iterated as sectors then
                    // name give INSERT IGNORE INTO regions(sectors,name)VALUES (?,?).
                    if (count + 1 >= data.size()) {
                        statement += column + ")";
                        secondHalf += "?)";
                    } else {
                        statement += column + ",";
                        secondHalf += "?,";
                    }
                    count++;
                }
                statement += secondHalf;

                PreparedStatement ps = connection.prepareStatement(statement);

                int parameterIndex = 1;
                // On an unchanged HashMap, values iterates in the same order as keySet, so each
                // value lands on its own column's placeholder.
                for (String value : data.values()) {
                    ps.setString(parameterIndex, value);
                    parameterIndex++;
                }
                ps.executeUpdate();
            } else {

                connection = Core.getCore().getSQL().getSource().getConnection();

                String statement = "UPDATE " + tableName + " SET ";
                int count = 0;
                // Removes the key column from the caller's map, so it is not set again and appears
                // only in the WHERE clause.
                data.remove(keyColumnName);
                for (String column : data.keySet()) {
                    if (!keyColumnName.equalsIgnoreCase(column)) {
                        // count + 1 >= data.size() marks the last remaining column, which gets no
                        // trailing comma.
                        if (count + 1 >= data.size()) {
                            statement += column + " = ? ";
                        } else {
                            statement += column + " = ?,";
                        }
                    }
                    count++;
                }
                // Example: data holding name and sectors, keyed by name, becomes UPDATE regions
                // SET sectors = ?  WHERE name = ?.
                statement += " WHERE " + keyColumnName + " = ?";

                System.out.println(statement);

                PreparedStatement ps = connection.prepareStatement(statement);

                int parameterIndex = 1;
                for (String column : data.keySet()) {
                    ps.setString(parameterIndex, data.get(column));
                    parameterIndex++;
                }
                // The key binds after all SET values, at index size plus one; in the example above
                // sectors is 1 and the key is 2.
                ps.setString(data.size()+1, key);
                ps.executeUpdate();

            }
        } catch(SQLException e){throw new IllegalStateException(e);
        } finally{
            try{
                if(connection != null) connection.close();
            }catch(SQLException e){
                System.out.println("Connection for table creation could not be established");
            }
        }
    }

    public void delete(String tableName, String keyColumnName, String key){
        Connection connection = null;
        try {
            connection = Core.getCore().getSQL().getSource().getConnection();
            PreparedStatement ps = connection.prepareStatement("DELETE FROM " + tableName + " WHERE " + keyColumnName + "=?");
            ps.setString(1, key);
            ps.executeUpdate();
        }catch(SQLException e){
            throw new IllegalStateException(e);
        }finally{
            try{
                if(connection != null) connection.close();
            }catch(SQLException e){
                System.out.println("Connection for table creation could not be established");
            }
        }
    }
}
