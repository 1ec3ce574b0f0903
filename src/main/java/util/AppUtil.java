package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app itself.
 */
public class AppUtil {

    /**
     * The versionName of the installed app, or "" when the package cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
