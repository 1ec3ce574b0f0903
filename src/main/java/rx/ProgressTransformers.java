/*
 * Builds RxJava 2 ObservableTransformers that run subscription work on the io scheduler, deliver
 * events on the Android main thread and, in the progress variants, show and hide a BaseActivity
 * progress dialog around the request. Every public factory ends in ioToMain or
 * withProgressTextFlag; the rest are aliases, some of which fix canCancel to true or resolve a
 * string resource first. The class keeps no per-call state and cannot be instantiated.
 */
package rx;

import com.valsano.base.ui.BaseActivity;

import androidx.annotation.StringRes;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

import result.ResultMapper;
import result.ResultConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 辅助生成Transformer的工具类, 用于统一处理收尾工作
 */
public final class ProgressTransformers {

    /**
     * Single shared ProgressTransformer; its constructor is private, so only this outer class can
     * create one.
     */
    private static ProgressTransformer transformer = new ProgressTransformer();

    private ProgressTransformers() {
        // Throws even when reached through reflection, so the class stays a holder of static
        // factories only.
        throw new AssertionError("No instances.");
    }

    /**
     * 将异步线程切换到主线程
     */
    public static <U> ObservableTransformer<U, U> ioToMain() {
        // subscribeOn moves the upstream subscription to the io pool and observeOn hands every
        // event to the main thread; onTerminateDetach drops the references to upstream and
        // downstream after termination or disposal.
        return obs -> obs
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .onTerminateDetach();
    }

    public static <U> ObservableTransformer<U, U> withProgressRes(BaseActivity activity, @StringRes int textRes) {
        // The resource is resolved when the transformer is built, not at subscription, and the
        // dialog is cancellable.
        return withProgressTextFlag(activity, activity.getString(textRes), true);
    }

    public static <U> ObservableTransformer<U, U> withProgressResFlag(BaseActivity activity, @StringRes int textRes, boolean canCancel) {
        return withProgressTextFlag(activity, activity.getString(textRes), canCancel);
    }

    /**
     * Text variant with canCancel fixed to true.
     */
    public static <U> ObservableTransformer<U, U> withProgressText(BaseActivity activity, CharSequence text) {
        return withProgressTextFlag(activity, text, true);
    }

    /**
     * hideProgress is tied to onNext and onError only, so it runs once per emitted item and once
     * on error, both on the main thread because they sit after observeOn.
     */
    public static <U> ObservableTransformer<U, U> withProgressTextFlag(BaseActivity activity, CharSequence text, boolean canCancel) {
        return obs -> obs
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .doOnSubscribe(disposable -> activity.showProgress(text, canCancel))
                .doOnNext(o -> activity.hideProgress())
                .doOnError(t -> activity.hideProgress())
                .onTerminateDetach();
    }

    /**
     * Same as ioToMain().
     */
    public static <U> ObservableTransformer<U, U> applySchedulers() {
        return ioToMain();
    }

    /**
     * Same as withProgressText(BaseActivity, CharSequence): a cancellable dialog with text.
     */
    public static <U> ObservableTransformer<U, U> create(BaseActivity activity, CharSequence text) {
        return withProgressText(activity, text);
    }

    /**
     * Another alias of withProgressText, behaving exactly like create.
     */
    public static <U> ObservableTransformer<U, U> withProgress(BaseActivity activity, CharSequence text) {
        return withProgressText(activity, text);
    }

    public static <U> ObservableTransformer<U, U> applyProgress(BaseActivity activity, CharSequence text) {
        return withProgressText(activity, text);
    }

    /**
     * Same as withProgressTextFlag(BaseActivity, CharSequence, boolean).
     */
    public static <U> ObservableTransformer<U, U> withProgress(BaseActivity activity, CharSequence text, boolean canCancel) {
        return withProgressTextFlag(activity, text, canCancel);
    }

    public static <U> ObservableTransformer<U, U> withProgressDialog(BaseActivity activity, CharSequence text, boolean canCancel) {
        return withProgressTextFlag(activity, text, canCancel);
    }

    public static class ProgressTransformer<T> implements ObservableTransformer {
        private ProgressTransformer() {}

        /**
         * Maps each item through ResultMapper and, on error, switches to the source ResultConsumer
         * supplies; the raw types leave item types unchecked at compile time.
         */
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream
                    .map(new ResultMapper())
                    .onErrorResumeNext(new ResultConsumer<>());
        }
    }
}
