package net;

import retrofit2.HttpException;

import uh.g0_2;
import uh.l0_2;

import zh.b_2;

public abstract class BaseObserver<T> implements g0_2<T>, l0_2<T> {
    private static final String TAG = "BaseObserver";


    /**
     * Returns the HTTP status of a Retrofit HttpException; any other failure, such as a network
     * error, gives -1.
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
