/*
 * Fixed build constants for the home module: a release build with debugging off.
 */
package api;

public final class HomeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valsano.home";
  public static final String BUILD_TYPE = "release";
}
