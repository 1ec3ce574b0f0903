/*
 * Flowable that carries a key fixed at construction, which may be null. The public field and
 * getKey expose the same value.
 */
package rx.flowable;

import io.reactivex.Flowable;

import io.reactivex.annotations.Nullable;

public abstract class KeyedFlowable<K, T> extends Flowable<T> {

  public final K key;

  public KeyedFlowable(@Nullable K key) {
    this.key = key;
  }

  @Nullable
  public K getKey() {
    return key;
  }
}
