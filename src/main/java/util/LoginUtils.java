package util;

/**
 * Login-related values for request signatures; the checks themselves live in ClickGuard.
 */
public class LoginUtils {

    public static String getSignPrefix() {
        return ClickGuard.getSignPrefix();
    }
}
