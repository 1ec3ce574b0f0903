package app.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

/**
 * Annotation applicable to type uses and type parameters.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({})
@org.checkerframework.framework.qual.DefaultQualifierInHierarchy
@InvisibleQualifier
public @interface TypeUseAnnotation {
}
