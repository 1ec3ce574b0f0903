package net.alsanix.converter;

import ej.b0_2;
import ej.w_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import pa.s_2;

import zk.e_2;

public final class GsonRequestBodyConverter<T> implements e_2<T, b0_2> {
  /**
   * Request bodies are always labelled UTF-8 JSON, matching the writer's charset below.
   */
  private static final w_2 MEDIA_TYPE = w_2.c("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final pa.e_2 gson;
  private final s_2<T> adapter;

  public GsonRequestBodyConverter(pa.e_2 gson, s_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public b0_2 a(T value) throws IOException {
    sj.c_2 buffer = new sj.c_2();
    Writer writer = new OutputStreamWriter(buffer.g0(), UTF_8);
    wa.c_2 jsonWriter = gson.w(writer);
    adapter.i(jsonWriter, value);
    // Must close before the buffer is read, or text still held by the writers is missing from the
    // body.
    jsonWriter.close();
    return b0_2.e(MEDIA_TYPE, buffer.J());
  }
}
