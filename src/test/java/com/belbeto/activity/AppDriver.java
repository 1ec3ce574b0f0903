package com.belbeto.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.activity.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The host's part, done here by Robolectric: starts the stubs/ server, points the app at it
 * (api.base.url), launches the app from its manifest (the Application, then MainActivity),
 * prints what the screen shows and drives it with steps as a person would. Run through the
 * "run" profile: {@code mvn -q test -Prun -Dsteps="tap:menu_account;tap:登录"}.
 * Steps, separated by ';': tap:ID_OR_TEXT, hold:ID_OR_TEXT (long press), type:ID=TEXT (TEXT
 * sms:MOBILE types the code that the server sent to that phone),
 * scroll:ID=POSITION, touch:ID=X,Y (a touch at that point of the view, in pixels), allow (the
 * overlay settings that the app opened, else the last permission request), photo (answers the
 * gallery), back, wait, wait:DAYS (lets days pass on the server's clock: orders ship, reviews
 * end, quoting closes, memberships run out), locate:LAT,LNG=PROVINCE,CITY,DISTRICT (puts the
 * device there). A page that a WebView loads is reported finished.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDriver {

    private static final StubServer SERVER;
    /** The session values of common.ApiConfig as a new process has them. */
    private static final Map<Field, Object> SESSION = new HashMap<>();

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", SERVER.baseUrl());
        try {
            for (Field value : common.ApiConfig.class.getFields()) {
                if (!Modifier.isFinal(value.getModifiers())) {
                    SESSION.put(value, value.get(null));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server the app talks to (tests read the SMS codes that it logs). */
    public static StubServer server() {
        return SERVER;
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    /** The page that each WebView was last told it finished. */
    private final Map<WebView, String> finishedPages = new WeakHashMap<>();
    /** Toasts shown before the last step: only a newer one is printed with the screen. */
    private int toastsBefore;

    @Test
    public void drive() {
        launch();
        System.out.println(screen());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                step(step.trim());
                System.out.println("> " + step.trim() + "\n" + screen());
            }
        }
    }

    /** The activities of earlier launches in this JVM, closed when the app is launched anew. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /**
     * Starts the app: the Application is made by Robolectric from the manifest. A device starts
     * it in a new process; here classes stay loaded between tests, so the screens of an earlier
     * launch are closed, the tap guard forgets its last tap, the locator is made anew, the session
     * values start again and the server's clock is the machine's.
     */
    public Activity launch() {
        for (ActivityController<? extends Activity> old : OPENED) {
            if (!old.get().isDestroyed()) {
                try {
                    old.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // what an earlier test left half-open
                }
            }
        }
        OPENED.clear();
        SERVER.realTime();
        for (View leftover : windows()) {
            removeWindow(leftover);
        }
        try {
            for (String field : new String[] {"lastClickTime", "lastRequestTime"}) {
                Field time = util.ClickGuard.class.getDeclaredField(field);
                time.setAccessible(true);
                time.setLong(null, Long.MIN_VALUE / 2);
            }
            Field locator = util.LocationManager.class.getDeclaredField("instance");
            locator.setAccessible(true);
            locator.set(null, null);
            for (Map.Entry<Field, Object> value : SESSION.entrySet()) {
                value.getKey().set(null, value.getValue());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        open(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        return current();
    }

    private void open(ActivityController<? extends Activity> controller) {
        stack.push(controller);
        OPENED.add(controller);
    }

    public Activity current() {
        return stack.peek().get();
    }

    public void step(String step) {
        toastsBefore = ShadowToast.shownToastCount();
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        String[] pair = arg.split("=", 2);
        switch (verb) {
            case "tap":
                tap(arg);
                break;
            case "type":
                // "sms:MOBILE" types the last code that the server sent to that phone
                ((EditText) find(pair[0])).setText(pair[1].startsWith("sms:")
                        ? SERVER.lastSmsCode(pair[1].substring(4)) : pair[1]);
                break;
            case "scroll":
                scroll(find(pair[0]), Integer.parseInt(pair[1]));
                break;
            case "touch":
                String[] point = pair[1].split(",");
                touch(find(pair[0]), Float.parseFloat(point[0]), Float.parseFloat(point[1]));
                break;
            case "back":
                back();
                break;
            case "hold":
                find(arg).performLongClick();
                break;
            case "allow":
                allowPermissions();
                break;
            case "photo":
                photo();
                break;
            case "wait":
                SERVER.passDays(arg.isEmpty() ? 0 : Double.parseDouble(arg));
                break;
            case "locate":
                String[] at = pair[0].split(",");
                locate(Double.parseDouble(at[0]), Double.parseDouble(at[1]), pair[1].split(","));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /** Answers the gallery that the app opened last with a small picture, as the device's picker does. */
    private void photo() {
        ShadowActivity.IntentForResult asked = null;
        for (ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult(); next != null;
                next = shadowOf(current()).getNextStartedActivityForResult()) {
            // the newest comes first
            boolean gallery = Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())
                    || Intent.ACTION_PICK.equals(next.intent.getAction());
            asked = asked == null && gallery ? next : asked;
        }
        if (asked == null) {
            throw new IllegalStateException("no gallery is open");
        }
        File file = new File(current().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(current()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Clicks the view, or the nearest clickable view that holds it. */
    public void tap(String idOrText) {
        toastsBefore = ShadowToast.shownToastCount();
        View view = find(idOrText);
        while (!view.isClickable() && view.getParent() instanceof View
                && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    /** A finger put down and lifted at a point of the view. */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Answers as a person who allows: in the overlay settings that the app opened (it may then
     * draw over others; leaving them gives the app no result code), else the app's last
     * permission request.
     */
    private void allowPermissions() {
        for (ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult(); next != null;
                next = shadowOf(current()).getNextStartedActivityForResult()) {
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.intent.getAction())) {
                ShadowSettings.setCanDrawOverlays(true);
                shadowOf(current()).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
                return;
            }
        }
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /**
     * Closes the permission dialog that the app opened, as the system does once a person has
     * answered: what the app holds now is granted, the rest refused.
     */
    private void answerPermissionDialog() {
        for (ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult(); next != null;
                next = shadowOf(current()).getNextStartedActivityForResult()) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                String[] names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] results = new int[names.length];
                for (int i = 0; i < names.length; i++) {
                    results[i] = current().checkSelfPermission(names[i]);
                }
                shadowOf(current()).receiveResult(next.intent, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                return;
            }
        }
    }

    /**
     * Puts the device at a place: the location permission is granted (in the permission dialog
     * that the app opened, if any), the network provider has a fix at the point, and the geocoder
     * names it.
     */
    private void locate(double latitude, double longitude, String[] names) {
        Address place = new Address(Locale.CHINA);
        place.setAdminArea(names[0]);
        place.setLocality(names[1]);
        place.setSubLocality(names[2]);
        try {
            Field geocoder = util.LocationManager.class.getDeclaredField("geocoder");
            geocoder.setAccessible(true);
            shadowOf((Geocoder) geocoder.get(util.LocationManager.getInstance(current()))).setFromLocation(List.of(place));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager device = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(device).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(device).simulateLocation(fix);
        answerPermissionDialog();
    }

    /** Back closes the dialog or popup on top, else goes to the activity. */
    private void back() {
        List<View> roots = windows();
        View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (top != null && top != current().getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
    }

    private static void scroll(View list, int position) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        } else {
            ((AbsListView) list).setSelection(position);
        }
    }

    /** A shown view by its id name or its text, looked for in the topmost window first. */
    public View find(String idOrText) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no view " + idOrText + " on\n" + screen());
    }

    private View find(View view, String idOrText) {
        if (!view.isShown()) {
            return null;
        }
        if (idOrText.equals(idName(view))
                || view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the app is quiet: the answers of the server arrive on other
     * threads, so it waits until the screen has not changed for six passes, or 15 s.
     */
    public void settle() {
        String before = null;
        int quiet = 0;
        long end = System.currentTimeMillis() + 15_000;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            // The app's clock moves on as a person's would between taps, and a frame is drawn
            // (a DrawerLayout slides only as it is drawn).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View root = current().getWindow().getDecorView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            followStartedActivity();
            finishPageLoads(current().getWindow().getDecorView());
            String now = screen();
            quiet = now.equals(before) ? quiet + 1 : 0;
            before = now;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Goes on in the activity that the app started, or back to the one below a finished one; a
     * finished last one is closed: the app has been left.
     */
    private void followStartedActivity() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null && service.getComponent() != null) {
            try {
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                // a service of another app
            }
        }
        Intent started = shadowOf(current()).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (started != null && started.getComponent() != null) {
            try {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class);
                stack.peek().pause().stop();
                open(Robolectric.buildActivity(type, started).setup());
                startedBy.put(current(), started);
            } catch (ClassNotFoundException e) {
                // another app's screen: the run stays in this one
            }
        } else if (current().isFinishing() && stack.size() > 1) {
            Activity finished = stack.pop().pause().stop().destroy().get();
            removeWindow(finished.getWindow().getDecorView());
            try {
                // its result goes back to the screen that started it for one
                shadowOf(current()).receiveResult(startedBy.get(finished),
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            stack.peek().restart().resume();
        } else if (current().isFinishing() && !current().isDestroyed()) {
            removeWindow(stack.peek().pause().stop().destroy().get().getWindow().getDecorView());
        }
    }

    /**
     * Tells the app that each page newly loaded in a WebView has finished, as a device's WebView
     * does (its progress reaches 100, then the page is finished); a script run in the page is not.
     */
    private void finishPageLoads(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.startsWith("javascript:") && !url.equals(finishedPages.put(web, url))) {
                if (shadowOf(web).getWebChromeClient() != null) {
                    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
                }
                if (shadowOf(web).getWebViewClient() != null) {
                    shadowOf(web).getWebViewClient().onPageFinished(web, url);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            finishPageLoads(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Takes a closed screen's window away, as the system does. */
    private static void removeWindow(View root) {
        if (root.isAttachedToWindow()) {
            root.getContext().getSystemService(WindowManager.class).removeViewImmediate(root);
        }
    }

    /** Each shown view of each window, topmost window last: class, id name and text. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        for (View root : windows()) {
            if (root.isShown()) {
                print(root, 0, out);
            }
        }
        if (ShadowToast.shownToastCount() > toastsBefore) {
            out.append("toast: ").append(toast()).append('\n');
        }
        return out.toString();
    }

    /** The text of the last toast ("" when none): the app's own toasts carry it in a view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView()).trim();
    }

    /** The texts that a view holds: a toast's view is never attached to a window, so never shown. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private void print(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString()
                : view instanceof WebView ? String.valueOf(shadowOf((WebView) view).getLastLoadedUrl()) : "";
        if (id != null || !text.isEmpty()) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            out.append(id == null ? "" : " #" + id).append(text.isEmpty() ? "" : " \"" + text + "\"");
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        return view.getResources().getResourceEntryName(view.getId());
    }

    /**
     * The root views of the shown windows: the current activity's, and dialogs and popups on
     * top; the windows of the activities below it are left out.
     */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> roots;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            roots = new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (ActivityController<? extends Activity> below : stack) {
            if (below != stack.peek()) {
                roots.remove(below.get().getWindow().getDecorView());
            }
        }
        return roots;
    }
}
