/*
 * Adapts RxJava stream and single callbacks onto one abstract onSuccess. Each value from onNext
 * goes to onSuccess, while the subscription, error and completion callbacks do nothing until a
 * subclass overrides them.
 */
package net;

import retrofit2.HttpException;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T>, SingleObserver<T> {
    private static final String TAG = "BaseObserver";


    /**
     * Returns the HTTP status of a Retrofit HttpException, such as 404, and -1 for any other
     * throwable, such as a timeout.
     */
    public static int getErrorCode(Throwable e) {
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        }
        return -1;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }


    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /** Each response of the call; also SingleObserver's result. */
    @Override
    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
