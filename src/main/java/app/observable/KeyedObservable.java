package app.observable;

import io.reactivex.Observable;

import io.reactivex.annotations.Nullable;

/**
 * A {@link Observable} that is also identifiable via a key.
 *
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class KeyedObservable<K, T> extends Observable<T> {

    /**
     * Public and final; getKey returns this same constructor value.
     */
    public final K key;

    public KeyedObservable(@Nullable K key) {
        this.key = key;
    }

    /**
     * 返回此组的标识键。
     *
     * @return 该组的键
     */
    @Nullable
    public K getKey() {
        return key;
    }

}
