/*
 * Retrofit converter factory that writes request bodies as JSON and reads JSON responses into
 * objects, using one shared Gson. For each body type Retrofit asks about, it looks up Gson's
 * TypeAdapter for that type. It wraps that adapter, together with the same Gson, in the matching
 * request or response converter.
 */
package net.alsanix.converter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.TypeAdapter;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
  /**
   * Create an instance using a default instance for conversion.
   */
  public static GsonConverterFactory create() {
    return create(new com.google.gson.Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public static GsonConverterFactory create(com.google.gson.Gson gson) {
    // A null Gson fails here with a NullPointerException carrying this message, rather than
    // failing later during a call.
    return new GsonConverterFactory(Objects.requireNonNull(gson, "gson == null"));
  }

  private final com.google.gson.Gson gson;

  private GsonConverterFactory(com.google.gson.Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                        Retrofit retrofit) {
    // The adapter is resolved once when the converter is built, so every convert call reuses it.
    // The parameter and method annotations are not consulted.
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                        Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
