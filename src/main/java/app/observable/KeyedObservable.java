package app.observable;

import uh.z_2;

import app.rx.annotations.f_2;

/**
 * A {@link z_2} that is also identifiable via a key.
 *
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class KeyedObservable<K, T> extends z_2<T> {

    /**
     * Public and final; getKey returns this same constructor value.
     */
    public final K key;

    public KeyedObservable(@f_2 K key) {
        this.key = key;
    }

    /**
     * 返回此组的标识键。
     *
     * @return 该组的键
     */
    @f_2
    public K getKey() {
        return key;
    }

}
