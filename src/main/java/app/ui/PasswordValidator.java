/*
 * Checks a password's length and character mix, and shows the same toast message whenever a check
 * fails.
 */
package app.ui;

import android.content.Context;

import toasts.ToastHelper;

public class PasswordValidator {
    public static boolean isValid(Context context, String password) {
        // Length is checked first and && short-circuits, so at most one toast appears.
        return checkLength(context, password) && checkComplexity(context, password);
    }
    public static boolean checkComplexity(Context context, String password) {
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                hasDigit = true;
            }
            if (Character.isLetter(password.charAt(i))) {
                hasLetter = true;
            }
        }
        // The regexes require at least one ASCII lowercase letter, digit and uppercase letter;
        // "abcdefg1" fails because it has no uppercase letter.
        Boolean isRight = password.matches(".*?[a-z]+.*?") && password.matches(".*?[\\d]+.*?") && password.matches(".*?[A-Z]+.*?");
        boolean isValid = hasDigit && hasLetter && isRight;
        if (!isValid) {
            ToastHelper.showToast(context, "密码需要包含字母大小写和数字长度8~32");
        }
        return isValid;
    }

    public static boolean checkLength(Context context, String password) {
        // Bounds are inclusive: 8 and 32 characters pass, 7 and 33 fail; a null password throws.
        if (password.length() < 8 || password.length() > 32) {
            ToastHelper.showToast(context, "密码需要包含字母大小写和数字长度8~32");
            return false;
        } else {
            return true;
        }
    }


}
