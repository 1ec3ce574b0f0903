/*
 * Qualifier directly below LocalTypeBound and above NullableType. It has no default location, so
 * it applies only where it is written explicitly.
 */
package typeuse.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(LocalTypeBound.class)
public @interface TypeBound {
  // Optional class element, which is Object when omitted.
  Class<?> value() default Object.class;
}
