package app.observable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import io.reactivex.internal.operators.observable.ObservableAutoConnect;

import io.reactivex.Observable;

import io.reactivex.annotations.NonNull;

/**
 * 只有在调用 {@link #connect()} 后才开始发送数据的可连接数据源。
 *
 * @param <T> the value type
 */
public abstract class ConnectableObservable<T> extends Observable<T> {
    /**
     * 连接上游，并把连接的订阅对象交给 connection。
     *
     * @param connection 接收订阅对象的消费者
     */
    public abstract void connect(@NonNull Consumer<? super io.reactivex.disposables.Disposable> connection);

    /**
     * 连接并返回订阅对象
     */
    public final io.reactivex.disposables.Disposable connect() {
        io.reactivex.internal.util.ConnectConsumer act = new io.reactivex.internal.util.ConnectConsumer();
        connect(act);
        return act.disposable;
    }

    /**
     * 返回引用计数的数据源
     *
     * @return the reference counted observable
     */
    @NonNull
    public Observable<T> refCount() {
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableRefCount<>(this));
    }

    /**
     * 在第一个订阅者订阅时连接
     *
     * @return the new Observable instance
     */
    @NonNull
    public Observable<T> autoConnect() {
        return autoConnect(1);
    }

    /**
     * 在指定数量的订阅者订阅时连接
     *
     * @param numberOfSubscribers the number of subscribers to await before calling connect
     * @return the new Observable instance
     */
    @NonNull
    public Observable<T> autoConnect(int numberOfSubscribers) {
        // This overload passes a default consumer, so the caller never receives the connection's
        // subscription.
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * 当订阅者数量达到指定数量时连接，并将订阅对象传递给指定的消费者。
     * 数量不大于 0 时立即连接。
     *
     * @param numberOfSubscribers 等待连接的订阅者数量
     * @param connection          接收订阅对象的消费者
     * @return 新的Observable实例
     */
    @NonNull
    public Observable<T> autoConnect(int numberOfSubscribers, @NonNull Consumer<? super io.reactivex.disposables.Disposable> connection) {
        // With 0 or less, connection gets the subscription before this method returns, and no
        // subscribers are counted.
        if (numberOfSubscribers <= 0) {
            connect(connection);
            return io.reactivex.plugins.RxJavaPlugins.onAssembly(this);
        }
        return io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableAutoConnect<>(this, numberOfSubscribers, connection));
    }
}
