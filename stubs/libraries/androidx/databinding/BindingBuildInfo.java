// Stand-in for androidx.databinding (databinding-common), which no served jar holds.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker that the binding compiler puts on the class it generates.
 */
@Target(ElementType.TYPE)
public @interface BindingBuildInfo {
}
