package rx;

import com.valsano.base.ui.BaseActivity;

import d.r0_2;

import uh.e0_2;
import uh.f0_2;
import uh.z_2;

import result.ResultMapper;
import result.ResultConsumer;

import xh.a_2;

/**
 * 辅助生成Transformer的工具类, 用于统一处理收尾工作
 */
public final class ProgressTransformers {

    private static ProgressTransformer transformer = new ProgressTransformer();

    /**
     * Throwing here keeps the class a static holder, even when it is constructed through
     * reflection.
     */
    private ProgressTransformers() {
        throw new AssertionError("No instances.");
    }

    /**
     * 将异步线程切换到主线程
     */
    public static <U> f0_2<U, U> ioToMain() {
        return obs -> obs
                .k5(wi.b_2.c())
                .C3(a_2.b())
                .L3()
                .L3();
    }

    public static <U> f0_2<U, U> withProgressRes(BaseActivity activity, @r0_2 int textRes) {
        // The resource string is resolved now, when the transformer is built, and the dialog is
        // cancellable.
        return withProgressTextFlag(activity, activity.getString(textRes), true);
    }

    public static <U> f0_2<U, U> withProgressResFlag(BaseActivity activity, @r0_2 int textRes, boolean canCancel) {
        return withProgressTextFlag(activity, activity.getString(textRes), canCancel);
    }

    public static <U> f0_2<U, U> withProgressText(BaseActivity activity, CharSequence text) {
        return withProgressTextFlag(activity, text, true);
    }

    /**
     * showProgress is called from one hook and hideProgress from two. This lets the dialog close
     * on more than one ending path, so keep both hide calls.
     */
    public static <U> f0_2<U, U> withProgressTextFlag(BaseActivity activity, CharSequence text, boolean canCancel) {
        return obs -> obs
                .k5(wi.b_2.c())
                .C3(a_2.b())
                .L3()
                .D1(disposable -> activity.showProgress(text, canCancel))
                .C1(o -> activity.hideProgress())
                .A1(t -> activity.hideProgress())
                .L3();
    }

    /**
     * Applies ResultMapper first and ResultConsumer on its result. The private constructor means
     * only this class creates it.
     */
    public static class ProgressTransformer<T> implements f0_2 {
        private ProgressTransformer() {}

        @Override
        public e0_2 a(z_2 upstream) {
            return upstream
                    .e3(new ResultMapper())
                    .H3(new ResultConsumer<>());
        }
    }
}
