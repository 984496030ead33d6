/*
 * Joins a list into one colon-separated string and splits it back, e.g. [a, b] becomes "a:b"; an
 * empty string gives an empty, mutable list.
 */
package mayhem.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringSQLUtil {

    public static String convertListToString(List<String> string) {
        String stringSQL = "";

        for (int i = 0; i < string.size(); i++) {
            stringSQL += string.get(i);
            if (i != string.size() - 1) stringSQL += ":";

        }
       return stringSQL;
    }

    public static List<String> convertStringToList(String stringSQL) {
      if (stringSQL.isEmpty()) return new ArrayList<>();
      return  new ArrayList<>(Arrays.asList(stringSQL.split(":")));
    }

}
