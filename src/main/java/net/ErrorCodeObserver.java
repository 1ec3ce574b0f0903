/*
 * Each value from onNext goes to the onSuccess that SingleObserver declares and this abstract
 * class leaves to subclasses. The subscription, error and completion callbacks are empty hooks.
 */
package net;

import retrofit2.HttpException;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public abstract class ErrorCodeObserver<T> implements Observer<T>, SingleObserver<T> {
    private static final String TAG = "BaseObserver";


    /**
     * Gives the status code of an HttpException, or -1 for every other kind of failure.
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

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
