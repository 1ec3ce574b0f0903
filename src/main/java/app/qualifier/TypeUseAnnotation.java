package app.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import uk.g0_2;
import uk.u_2;

/**
 * Annotation applicable to type uses and type parameters.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@g0_2({})
@uk.h_2
@u_2
public @interface TypeUseAnnotation {
}
