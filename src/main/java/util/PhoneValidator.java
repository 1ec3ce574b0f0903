package util;

import java.util.regex.Pattern;

/**
 * Format checks for mainland mobile numbers (11 digits starting with 1) and resident ID card
 * numbers (15 digits, or 17 digits plus a digit or X).
 */
public class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    public static boolean isValid(String text) {
        return isMobile(text);
    }

    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }
}
