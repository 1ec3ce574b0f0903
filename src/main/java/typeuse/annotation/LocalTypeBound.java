/*
 * Top qualifier of this hierarchy, since its SubtypeOf list is empty. The checker applies it by
 * default to local variables and to try-with-resources variables.
 */
package typeuse.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultFor({
        TypeUseLocation.LOCAL_VARIABLE,
        TypeUseLocation.RESOURCE_VARIABLE
})
@SubtypeOf({})
public @interface LocalTypeBound {
  // Optional class element, which is Object when omitted.
  Class<?> value() default Object.class;
}
