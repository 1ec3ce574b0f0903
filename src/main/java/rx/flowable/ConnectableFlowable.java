/*
 * Flowable base whose upstream starts only when it is connected. Subclasses implement
 * subscribeActual(Consumer), which starts the upstream and passes the connection's Disposable to
 * the consumer. connect returns that Disposable directly. The autoConnect variants defer the
 * connection until a given number of subscribers arrive, and refCount wraps this source in
 * FlowableRefCount.
 */
package rx.flowable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableRefCount;

import io.reactivex.Flowable;

import io.reactivex.annotations.NonNull;

public abstract class ConnectableFlowable<T> extends Flowable<T> {
  @NonNull
  public Flowable<T> autoConnect() {
    return autoConnect(1);
  }

  @NonNull
  public Flowable<T> autoConnect(int numberOfSubscribers) {
    return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
  }

  @NonNull
  public Flowable<T> autoConnect(int numberOfSubscribers, @NonNull Consumer<? super io.reactivex.disposables.Disposable> connection) {
    // A count of zero or less connects at once and returns this flowable itself, unwrapped except
    // for the assembly hook. For example, autoConnect(0) starts the upstream before anyone
    // subscribes.
    if (numberOfSubscribers <= 0) {
      this.subscribeActual(connection);
      return io.reactivex.plugins.RxJavaPlugins.onAssembly(this);
    }
    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableAutoConnect<T>(this, numberOfSubscribers, connection));
  }

  public final io.reactivex.disposables.Disposable connect() {
    // ConnectConsumer only stores the Disposable it is given. subscribeActual must therefore call
    // it before returning, or connect returns null.
    io.reactivex.internal.util.ConnectConsumer cc = new io.reactivex.internal.util.ConnectConsumer();
    subscribeActual(cc);
    return cc.disposable;
  }

  @NonNull
  public Flowable<T> refCount() {
    return io.reactivex.plugins.RxJavaPlugins.onAssembly(new FlowableRefCount<T>(this));
  }

  public abstract void subscribeActual(@NonNull Consumer<? super io.reactivex.disposables.Disposable> connection);
}
