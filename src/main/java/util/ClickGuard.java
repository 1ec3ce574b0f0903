package util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Guards against repeated taps and requests, and answers small app checks: login state,
 * installed share apps, running services, files, and the variable part of request signatures.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL = 1000;

    private static long lastClickTime;
    private static long lastRequestTime;

    /**
     * True when called again within MIN_INTERVAL ms of the last accepted tap.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * False when called again within MIN_INTERVAL ms of the last allowed request.
     */
    public static boolean canRequest() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastRequestTime < MIN_INTERVAL) {
            return false;
        }
        lastRequestTime = now;
        return true;
    }

    /**
     * Logged in means the stored "memberID" is neither empty nor "0".
     */
    public static boolean isLoggedIn() {
        String memberId = MMKV.defaultMMKV().decodeString("memberID");
        return !TextUtils.isEmpty(memberId) && !"0".equals(memberId);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Makes sure the key-value store read by isLoggedIn is ready.
     */
    public static void init(Activity activity) {
        MMKV.initialize(activity);
    }

    public static String colorText(String text, String color) {
        return HtmlUtils.colorText(text, color);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when a service of the given class name is running.
     */
    public static boolean isServiceRunning(Activity activity, String className) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Current time in ms, the variable part that request signatures ("keys") are hashed with.
     */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getKeyPrefix() {
        return timestamp();
    }

    public static String getSignPrefix() {
        return timestamp();
    }

    /**
     * A random string for request signatures.
     */
    public static String generateNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
