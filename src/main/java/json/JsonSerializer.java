package json;

import com.google.gson.Gson;

/**
 * Converts objects to and from JSON with Gson.
 */
public class JsonSerializer {

    private static final Gson GSON = new Gson();

    public String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
