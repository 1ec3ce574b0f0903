package util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on RxJava: post() hands an event to every subscriber registered for its
 * type, on the posting thread. Dispose the returned Disposable to stop receiving.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Disposable subscribe(Class<T> type, Consumer<? super T> consumer) {
        return subject.ofType(type).subscribe(consumer);
    }

    public <T> Disposable register(Class<T> type, Consumer<? super T> consumer) {
        return subscribe(type, consumer);
    }
}
