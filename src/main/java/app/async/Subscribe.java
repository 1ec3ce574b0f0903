/*
 * Runtime-retained annotation for methods that gives an event code, which defaults to -1, and a
 * ThreadMode, which defaults to CURRENT_THREAD, so both can be read through reflection while the
 * app runs.
 */
package app.async;

import com.valsano.base.picselector.rxbus2.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    /**事件码，默认 -1*/
    int code() default -1;
    /**线程类型*/
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
