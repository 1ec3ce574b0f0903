/*
 * Parses a response body into T by running the shared adapter over the body's character stream.
 */
package net.alsanix.converter;

import okhttp3.ResponseBody;

import java.io.IOException;

import com.google.gson.TypeAdapter;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final com.google.gson.Gson gson;
  private final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // charStream decodes the bytes with the charset the body declares, falling back to UTF-8.
    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(value.charStream());
    // The finally block closes the body whether the adapter returns or throws, releasing the
    // underlying connection.
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
