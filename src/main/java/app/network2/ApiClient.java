package app.network2;

import common.ApiConfig;
import net.alsanix.converter.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Makes the Retrofit services of the backend: JSON through the app's Gson converter, calls as
 * RxJava 2 Observables, whose results and errors reach net.BaseObserver's onSuccess and onError.
 */
public final class ApiClient {

    private static Retrofit retrofit;

    private ApiClient() {
    }

    /** A service on the backend's address, ApiConfig.BASE_URL. */
    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            retrofit = build(ApiConfig.BASE_URL);
        }
        return retrofit.create(service);
    }

    /** A service on another address, which must end in "/". */
    public static <T> T createWithBaseUrl(String baseUrl, Class<T> service) {
        return build(baseUrl).create(service);
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
