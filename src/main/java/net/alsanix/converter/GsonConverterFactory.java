package net.alsanix.converter;

import ej.b0_2;
import ej.d0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import pa.s_2;

import zk.e_2;
import zk.m_2;

public final class GsonConverterFactory extends e_2.a_2 {
  /**
   * Create an instance using a default instance for conversion.
   */
  public static GsonConverterFactory create() {
    // Each call builds its own new gson instance, so factories made this way share no adapters.
    return create(new pa.e_2());
  }

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public static GsonConverterFactory create(pa.e_2 gson) {
    // A null gson fails here with a NullPointerException reading "gson == null", not on the first
    // request.
    return new GsonConverterFactory(Objects.requireNonNull(gson, "gson == null"));
  }

  private final pa.e_2 gson;

  private GsonConverterFactory(pa.e_2 gson) {
    this.gson = gson;
  }

  @Override
  public e_2<?, b0_2> c(Type type,
                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                        m_2 retrofit) {
    // The adapter is looked up for the declared type on each call; one gson instance serves both
    // request and response converters.
    s_2<?> adapter = gson.p(va.a_2.c(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public e_2<d0_2, ?> d(Type type,
                        Annotation[] annotations, m_2 retrofit) {
    s_2<?> adapter = gson.p(va.a_2.c(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
