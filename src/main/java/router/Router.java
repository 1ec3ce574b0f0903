package router;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Hands out the implementation of a ui.callback interface that a provider registers with
 * {@code @AutoService(X.class)}; the build writes the registrations that ServiceLoader reads.
 * Each interface gets one instance, made on first use; null where no provider is registered.
 */
public final class Router {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private Router() {
    }

    public static synchronized <T> T get(Class<T> service) {
        Object instance = SERVICES.get(service);
        if (instance == null) {
            Iterator<T> found = ServiceLoader.load(service, Router.class.getClassLoader()).iterator();
            if (!found.hasNext()) {
                return null;
            }
            instance = found.next();
            SERVICES.put(service, instance);
        }
        return service.cast(instance);
    }

    public static <T> T getService(Class<T> service) {
        return get(service);
    }

    public static <T> T create(Class<T> service) {
        return get(service);
    }

    public static <T> T of(Class<T> service) {
        return get(service);
    }

    public static <T> T route(Class<T> service) {
        return get(service);
    }
}
