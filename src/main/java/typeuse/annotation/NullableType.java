package typeuse.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

import uk.g0_2;
import uk.h0_2;
import uk.s_2;

/**
 * Kept at runtime for type uses and type parameters. It is tied to the null literal and to
 * explicit lower and upper bounds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@g0_2({TypeBound.class, ImplicitBounds.class})
@h0_2({
   TypeUseLocation.EXPLICIT_LOWER_BOUND,
   TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@s_2(literals = LiteralKind.NULL)
public @interface NullableType {}
