package net;

import retrofit2.HttpException;

import uh.g0_2;
import uh.l0_2;

import zh.b_2;

public abstract class ErrorCodeObserver<T> implements g0_2<T>, l0_2<T> {
    private static final String TAG = "BaseObserver";


    /**
     * Gives the HTTP status code for an HttpException and -1 for every other throwable, so -1
     * means no status was received.
     */
    public static int getErrorCode(Throwable e) {
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        }
        return -1;
    }

    @Override
    public void onSubscribe(b_2 disposable) {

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
