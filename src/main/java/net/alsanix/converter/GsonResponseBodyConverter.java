package net.alsanix.converter;

import ej.d0_2;

import java.io.IOException;

import pa.s_2;

import zk.e_2;

public final class GsonResponseBodyConverter<T> implements e_2<d0_2, T> {
  private final pa.e_2 gson;
  private final s_2<T> adapter;

  public GsonResponseBodyConverter(pa.e_2 gson, s_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public T a(d0_2 value) throws IOException {
    wa.a_2 jsonReader = gson.v(value.g());
    try {
      return adapter.e(jsonReader);
    } finally {
      value.close();
    }
  }
}
