/*
 * An empty interface that carries the JSR-305 default, under which parameters are treated as
 * non-null.
 */
package net.alsanix.converter;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullDefault {}
