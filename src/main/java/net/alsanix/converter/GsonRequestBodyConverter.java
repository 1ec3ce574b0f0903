/*
 * Serializes one value into a JSON request body. The adapter writes through a Gson JsonWriter into
 * an in-memory okio buffer as UTF-8, and the buffered bytes become a body labelled
 * application/json.
 */
package net.alsanix.converter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import com.google.gson.TypeAdapter;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final com.google.gson.Gson gson;
  private final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    okio.Buffer buffer = new okio.Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    // newJsonWriter applies the settings of this Gson instance, such as serializing nulls and HTML
    // escaping.
    com.google.gson.stream.JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the bytes
    // before this could miss characters still held by the writer.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
