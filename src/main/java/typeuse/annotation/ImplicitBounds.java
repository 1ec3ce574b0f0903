package typeuse.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

import uk.e_2;
import uk.g0_2;
import uk.h_2;

/**
 * Covers implicit upper and lower bounds and catch-clause exception parameters, and is kept at
 * runtime for reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e_2({
        TypeUseLocation.IMPLICIT_UPPER_BOUND,
        TypeUseLocation.IMPLICIT_LOWER_BOUND,

        TypeUseLocation.EXCEPTION_PARAMETER
})
@g0_2({LocalTypeBound.class})
@h_2
public @interface ImplicitBounds {}
