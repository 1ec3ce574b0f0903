package com.valsano.home;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belbeto.activity.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsano.home.util.TabManager;
import com.valsano.webview.ActionWebCallLocal;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host's part in the news and article tests, which Robolectric does not do by itself, and
 * reads of what the server holds.
 */
public final class NewsHost {

    private NewsHost() {
    }

    /** A server reply (JSON) to a GET, as the tests' expected values. */
    public static JsonObject get(String pathAndQuery) throws IOException {
        return JsonParser.parseString(text(AppDriver.server().baseUrl() + pathAndQuery)).getAsJsonObject();
    }

    public static String text(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A new process: TabManager makes the news pages once per process, and classes stay loaded
     * between tests here.
     */
    public static void newProcess() throws ReflectiveOperationException {
        for (Map.Entry<String, Fragment> page : TabManager.fragmentsByTabId.entrySet()) {
            page.setValue(page.getValue().getClass().getDeclaredConstructor().newInstance());
        }
    }

    /**
     * What the article page's script does on a device once the page has loaded (the driver
     * reports the load; Robolectric runs no script): it tells the bridge that it is ready.
     */
    public static WebView pageLoaded(AppDriver app) {
        WebView web = (WebView) app.find("webView");
        bridge(web).getH5Info("true");
        app.settle();
        return web;
    }

    public static ActionWebCallLocal bridge(WebView web) {
        return (ActionWebCallLocal) shadowOf(web).getJavascriptInterface("webCallLocal");
    }

    /** The texts (not empty) under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The system removes the windows of the screens a test leaves behind (Robolectric keeps
     * them, and a later launch would lay them out again).
     */
    @SuppressWarnings("unchecked")
    public static void closeWindows(AppDriver app) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        WindowManager wm = app.current().getWindowManager();
        for (View root : new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)))) {
            wm.removeViewImmediate(root);
        }
    }
}
