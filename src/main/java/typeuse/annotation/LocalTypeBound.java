package typeuse.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import uk.e_2;
import uk.g0_2;

/**
 * Targets local variables and try-with-resources variables only; value defaults to Object.class,
 * the widest class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e_2({
        TypeUseLocation.LOCAL_VARIABLE,
        TypeUseLocation.RESOURCE_VARIABLE
})
@g0_2({})
public @interface LocalTypeBound {
  Class<?> value() default Object.class;
}
