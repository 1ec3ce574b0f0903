package app.observable;

import ci.g_2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableRefCount;

import ki.i_2;

import uh.z_2;

import app.rx.annotations.e_2;

/**
 * 只有在调用 {@link #connect()} 后才开始发送数据的可连接数据源。
 *
 * @param <T> the value type
 */
public abstract class ConnectableObservable<T> extends z_2<T> {
    /**
     * 连接上游，并把连接的订阅对象交给 connection。
     *
     * @param connection 接收订阅对象的消费者
     */
    public abstract void connect(@e_2 g_2<? super zh.b_2> connection);

    /**
     * 连接并返回订阅对象
     */
    public final zh.b_2 connect() {
        qi.e_2 act = new qi.e_2();
        connect(act);
        return act.a;
    }

    /**
     * 返回引用计数的数据源
     *
     * @return the reference counted observable
     */
    @e_2
    public z_2<T> refCount() {
        return ui.a_2.R(new ObservableRefCount<>(this));
    }

    /**
     * 在第一个订阅者订阅时连接
     *
     * @return the new Observable instance
     */
    @e_2
    public z_2<T> autoConnect() {
        return autoConnect(1);
    }

    /**
     * 在指定数量的订阅者订阅时连接
     *
     * @param numberOfSubscribers the number of subscribers to await before calling connect
     * @return the new Observable instance
     */
    @e_2
    public z_2<T> autoConnect(int numberOfSubscribers) {
        // This overload passes a default consumer, so the caller never receives the connection's
        // subscription.
        return autoConnect(numberOfSubscribers, Functions.g());
    }

    /**
     * 当订阅者数量达到指定数量时连接，并将订阅对象传递给指定的消费者。
     * 数量不大于 0 时立即连接。
     *
     * @param numberOfSubscribers 等待连接的订阅者数量
     * @param connection          接收订阅对象的消费者
     * @return 新的Observable实例
     */
    @e_2
    public z_2<T> autoConnect(int numberOfSubscribers, @e_2 g_2<? super zh.b_2> connection) {
        // With 0 or less, connection gets the subscription before this method returns, and no
        // subscribers are counted.
        if (numberOfSubscribers <= 0) {
            connect(connection);
            return ui.a_2.U(this);
        }
        return ui.a_2.R(new i_2<>(this, numberOfSubscribers, connection));
    }
}
