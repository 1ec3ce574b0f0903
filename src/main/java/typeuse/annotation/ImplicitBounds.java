/*
 * Checker Framework qualifier placed by default on implicit upper and lower type bounds and on
 * exception parameters. It sits directly below LocalTypeBound. DefaultQualifierInHierarchy makes
 * it the fallback qualifier wherever no explicit annotation or other default applies.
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
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultFor({
        TypeUseLocation.IMPLICIT_UPPER_BOUND,
        TypeUseLocation.IMPLICIT_LOWER_BOUND,

        TypeUseLocation.EXCEPTION_PARAMETER
})
@SubtypeOf({LocalTypeBound.class})
@DefaultQualifierInHierarchy
public @interface ImplicitBounds {}
