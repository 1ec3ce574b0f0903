package common;

import app.config2.AppConfig;

/**
 * The backend's address, the constants that the screens send with their requests, and the
 * session values (location, chosen city, member) that screens set and others read.
 */
public final class ApiConfig {

    /**
     * Root of the backend and of its web pages, ending in "/". The Java system property
     * api.base.url replaces the default, so runs and tests can point the app at a server of
     * their own.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://appservice.example/");
    public static final String baseUrl = BASE_URL;
    public static final String webRoot = BASE_URL;

    public static final String versionName = AppConfig.VERSION_NAME;
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final int PAGE_SIZE = 10;

    /** settingTypeId of the member's preferences: news channels and quote kinds. */
    public static final String ZI_XUN_TYPE = "2";
    public static final String APP_TYPE = ZI_XUN_TYPE;
    public static final String preferenceType = ZI_XUN_TYPE;
    public static final String HQ_PREFERENCE_TYPE = "4";
    public static final String RANDOM_DATA = HQ_PREFERENCE_TYPE;

    /** The city shown before the member picks one or a location is found. */
    public static final String DEFAULT_CITY = "上海";
    public static final String DEFAULT_CITY_NAME = DEFAULT_CITY;
    public static final String defaultCityName = DEFAULT_CITY;
    public static final String DEFAULT_CITY_ID = "310100";
    public static final String defaultCityId = DEFAULT_CITY_ID;

    /** The chosen city. */
    public static String cityName = DEFAULT_CITY;
    public static String cityCode = DEFAULT_CITY_ID;

    /** The last location found: city is the located city, without 市. */
    public static String locationCityCode = DEFAULT_CITY_ID;
    public static String province;
    public static String city = DEFAULT_CITY;
    public static String district;
    public static double latitude;
    public static double longitude;
    public static int locationCode;
    public static float accuracy;

    /** The logged-in member, and the WeChat app id of the last payment order. */
    public static String memberId;
    public static String appId;

    private ApiConfig() {
    }
}
