/*
 * Holds one column definition read directly by createTable; the length is stored as text, and a
 * null primary argument throws when unboxed.
 */
package mayhem.sql;

public class Column {

    String columnName;
    String dataType;
    String maxLength;
    boolean primary;

    public Column(String columnName, String dataType, int maxLength, Boolean primary) {

        this.columnName = columnName;
        this.dataType = dataType;
        this.maxLength = Integer.toString(maxLength);
        this.primary = primary;
    }
}
