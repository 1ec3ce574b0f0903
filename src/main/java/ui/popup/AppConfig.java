/*
 * Fixed build flags: debugging off, the release build type and the application id.
 */
package ui.popup;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.user";
  public static final String BUILD_TYPE = "release";
}
