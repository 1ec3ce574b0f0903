package app.network2;

/**
 * Emptiness checks for strings: null and "" count as empty.
 */
public class EmptyUtils {

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(String str) {
        return isEmptyString(str);
    }
}
