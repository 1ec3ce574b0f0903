/*
 * Fixed build constants for the webview module: a release build with debugging off.
 */
package app.webview;

public final class WebViewBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valsano.webview";
  public static final String BUILD_TYPE = "release";
}
