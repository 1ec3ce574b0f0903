package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the dates the server sends ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") and writes them in a
 * given pattern.
 */
public final class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private DateUtils() {
    }

    /**
     * The date of text, or null when text is empty or in neither pattern.
     */
    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * date in pattern; an empty string for a null date.
     */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
