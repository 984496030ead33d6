/*
 * Creates tables from Column definitions and checks whether a keyed row exists, each call
 * borrowing one connection from the shared pool and returning it in a finally block. createTable
 * prints SQL errors, while exists rethrows them as IllegalStateException.
 */
package mayhem.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import mayhem.Core;

public class SQLGetter {

    private Core main;

    public SQLGetter(Core main) {
        this.main = main;
    }

    public void createTable(String name, List<Column> columns) {
        Connection connection = null;
        try {
            connection = Core.getCore().getSQL().getSource().getConnection();
            String sqlStatement = "";
            sqlStatement += "CREATE TABLE IF NOT EXISTS " + name + " (";
            Column primary = null;
            for (int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                // Every definition ends in a comma, which the primary key clause then follows or
                // the else branch strips.
                sqlStatement += column.columnName + " " + column.dataType + "(" + column.maxLength + "),";
                if (column.primary) {
                    // If several columns are flagged primary, the last one becomes the key.
                    primary = column;
                }
            }
            if (primary != null) {
                // Example: one primary column name, VARCHAR, 100 gives CREATE TABLE IF NOT EXISTS
                // regions (name VARCHAR(100),PRIMARY KEY(name)).
                sqlStatement += "PRIMARY KEY(" + primary.columnName + "))";
            } else {
                // Without a key, the last character, the trailing comma, is replaced by the
                // closing parenthesis.
                sqlStatement = sqlStatement.substring(0, sqlStatement.length() - 1) + ")";
            }

            PreparedStatement preparedStatement = connection.prepareStatement(sqlStatement);
            preparedStatement.executeUpdate();



        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (connection != null) connection.close();
            } catch (SQLException e) {
                System.out.println("Connection for table creation could not be established");
            }
        }
    }

    /**
     * True when at least one row has columnName equal to where. A SQL error is thrown as an
     * IllegalStateException.
     */
    public boolean exists(String tableName, String columnName, String where){

        Connection connection = null;

        try{
            connection = Core.getCore().getSQL().getSource().getConnection();

            PreparedStatement ps = connection.prepareStatement("SELECT * FROM " + tableName + " WHERE " + columnName + "=?");
            ps.setString(1, where);
            ResultSet results = ps.executeQuery();
            // Only the first row matters, so one call to next answers the question.
            if(results.next()){
                return true;
            }
            return false;
        }catch(SQLException e){throw new IllegalStateException(e);
        } finally {
            try{
                // The connection goes back to the pool after the return value is already decided.
                if(connection != null) connection.close();
            }catch(SQLException e){
                System.out.println("Connection for table creation could not be established");
            }
        }
    }
}
