package rx.flowable;

import ci.g_2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableRefCount;

import uh.j_2;

import app.rx.annotations.e_2;

public abstract class ConnectableFlowable<T> extends j_2<T> {
  @e_2
  public j_2<T> autoConnect() {
    // Connects as soon as the first subscriber arrives.
    return autoConnect(1);
  }

  @e_2
  public j_2<T> autoConnect(int numberOfSubscribers) {
    return autoConnect(numberOfSubscribers, Functions.g());
  }

  @e_2
  public j_2<T> autoConnect(int numberOfSubscribers, @e_2 g_2<? super zh.b_2> connection) {
    // A count of zero or less connects at once, before any subscriber arrives.
    if (numberOfSubscribers <= 0) {
      this.subscribeActual(connection);
      return ui.a_2.T(this);
    }
    return ui.a_2.P(new ii.g_2<T>(this, numberOfSubscribers, connection));
  }

  public final zh.b_2 connect() {
    qi.e_2 cc = new qi.e_2();
    subscribeActual(cc);
    return cc.a;
  }

  @e_2
  public j_2<T> refCount() {
    // Keeps the connection open only while at least one subscriber is present.
    return ui.a_2.P(new FlowableRefCount<T>(this));
  }

  public abstract void subscribeActual(@e_2 g_2<? super zh.b_2> connection);
}
