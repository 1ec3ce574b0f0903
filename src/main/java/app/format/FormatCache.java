/*
 * Static shared holders: a string-to-boolean map plus decimal formats with three and two fixed
 * fraction digits.
 */
package app.format;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class FormatCache {
    public static Map<String, Boolean> praiseFlags = new HashMap<String, Boolean>();
    public static DecimalFormat threeDecimalFormat = new DecimalFormat("0.000");
    public static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
}
