/*
 * Runs a Task's work off the main thread after an optional delay in milliseconds, then delivers
 * the result, any error and completion to the Task's onNext2, onError2 and onComplete2 hooks on
 * the Android main thread. The variants differ in three ways: whether they call run(args) or
 * produce(), which RxJava scheduler they subscribe on (computation, io or a new thread), and
 * whether they return the observer so the caller can cancel. Each call builds and subscribes a
 * fresh Observable that emits exactly one item and then completes.
 */
package app.async;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AsyncTasks {
    private AsyncTasks() {
    }

    /**
     * 创建线程执行，执行后回到主线程执行回调
     */
    public static <T> DisposableObserver scheduleImmediate(final Task task, Object... args) {
        // A delay of 0 ms still goes through the delay operator, so the result always arrives on
        // the main thread asynchronously, never inline.
        return scheduleDelayed(0, task, args);
    }

    /**
     * 延时执行  线程执行，执行后回到主线程执行回调
     */
    public static <T> DisposableObserver scheduleDelayed(long delay, final Task task, Object... args) {
        // If task.run throws, RxJava's create catches the exception and routes it to onError, so
        // onError2 receives it on the main thread.
        Observable observable = Observable.create(e -> {
            Object o = task.run(args);
            // RxJava 2 does not accept null items, so a null result is replaced by a plain new
            // Object(); onNext2 then receives that placeholder rather than null.
            e.onNext(null == o ? new Object() : o);
            e.onComplete();
        }).delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        // This observer is returned so the caller can dispose it; each callback checks isDisposed,
        // so nothing reaches the Task after disposal even if an event is already queued on the
        // main thread.
        DisposableObserver<T> subscr = new DisposableObserver<T>() {
            @Override
            public void onNext(T o) {
                if (!isDisposed()) {
                    task.onNext2(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isDisposed()) {
                    task.onError2(e);
                }
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) {
                    task.onComplete2();
                }
            }
        };
        // Subscribing is what starts the work, and it begins before the observer is returned to
        // the caller.
        observable.subscribe(subscr);
        return subscr;
    }





    /**
     * 创建线程执行，执行后回到主线程执行回调
     */
    public static <T> void executeImmediate(final Task task) {
        // Uses produce() instead of run, so this path passes no arguments to the Task.
        executeDelayed(0, task);
    }

    /**
     * 延时执行  线程执行，执行后回到主线程执行回调
     */
    public static <T> void executeDelayed(long delay, final Task task) {
        // Runs on the io scheduler, and the observer is not returned, so this work cannot be
        // cancelled from outside.
        Observable.create(e -> {
            Object o = task.produce();
            e.onNext(null == o ? new Object() : o);
            e.onComplete();
        }).delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (!isDisposed()) {
                            task.onNext2(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isDisposed()) {
                            task.onError2(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isDisposed()) {
                            task.onComplete2();
                        }
                    }
                });
    }


    /**
     * 创建线程执行，执行后回到主线程执行回调
     */
    public static <T> void executeImmediateWithArgs(final Task task, Object... args) {
        executeDelayedWithArgs(0, task, args);
    }

    /**
     * 延时执行  线程执行，执行后回到主线程执行回调
     */
    public static <T> void executeDelayedWithArgs(long delay, final Task task, Object... args) {
        // The newThread scheduler starts a separate thread for every call instead of drawing on a
        // shared pool.
        Observable.create(e -> {
            Object o = task.run(args);
            e.onNext(null == o ? new Object() : o);
            e.onComplete();
        }).delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (!isDisposed()) {
                            task.onNext2(o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isDisposed()) {
                            task.onError2(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isDisposed()) {
                            task.onComplete2();
                        }
                    }
                });
    }


    /**
     * A subclass overrides either run, to use the arguments, or produce, to ignore them; the
     * default run just calls produce. If neither is overridden, produce returns null, so onNext2
     * gets the placeholder Object.
     */
    public static abstract class Task<T> {

        @NonNull
        public T run(Object... args) {
            return produce();
        }

        public T produce() {
            return null;
        }

        /**
         * 在新线程执行结束后执行该方法，该方法在主线程执行
         */
        public void onComplete2() {
        }

        /**
         * 当新线程执行出错时该方法在主线程执行
         */
        public void onError2(Throwable e) {
        }

        /**
         * 在新线程执行后将数据传递到主线程所调用的方法
         */
        public void onNext2(T t) {
        }
    }
}
