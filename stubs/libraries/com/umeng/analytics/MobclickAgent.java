// Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves. Nothing is sent.
package com.umeng.analytics;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
