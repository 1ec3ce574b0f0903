/*
 * Lowest of the qualifiers shown here, because it is a subtype of both TypeBound and
 * ImplicitBounds. The checker gives the null literal this type. TargetLocations permits writing it
 * only on explicit lower and upper bounds.
 */
package typeuse.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.QualifierForLiterals;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({TypeBound.class, ImplicitBounds.class})
@TargetLocations({
   TypeUseLocation.EXPLICIT_LOWER_BOUND,
   TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@QualifierForLiterals(LiteralKind.NULL)
public @interface NullableType {}
