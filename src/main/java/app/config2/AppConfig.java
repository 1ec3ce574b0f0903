package app.config2;

/**
 * Every field is a compile-time constant, so Java inlines it into the classes that read it;
 * changing a value needs those classes recompiled too.
 */
public final class AppConfig {

    public static final String CHANNEL = "all";

    public static final String BUILD_TYPE = "release";

    public static final String APP_PACKAGE = "com.example.activity";

    public static final int VERSION_CODE = 38;

    public static final String VERSION_NAME = "2.3.3";

    public static final String DEFAULT_ROLE = "user";

    public static final boolean DEBUG = false;

    /**
     * MMKV key of the flag that is true until the first-launch guide has been shown.
     */
    public static final String firstLaunch = "firstLaunch";
}
