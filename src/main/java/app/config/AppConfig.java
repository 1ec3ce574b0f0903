/*
 * Compile-time constants naming the app package and marking a non-debug release build.
 */
package app.config;

public final class AppConfig {
    public static final String PACKAGE_NAME = "com.valsano.purchase";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
