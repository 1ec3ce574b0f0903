package rx.flowable;

import uh.j_2;

import app.rx.annotations.f_2;

public abstract class KeyedFlowable<K, T> extends j_2<T> {

  /**
   * The key is final; it is set once in the constructor and shared by every subscriber.
   */
  public final K key;

  public KeyedFlowable(@f_2 K key) {
    this.key = key;
  }

  @f_2
  public K getKey() {
    return key;
  }
}
