/*
 * Holds fixed build flags and the package name as compile-time constants.
 */
package pay;

 public final class AppConfig {
  public static final boolean debug = false;

  public static final String packageName = "com.valsano.pay";

  public static final String buildType = "release";
}
