/*
 * Marker interface carrying ParametersAreNonnullByDefault; it declares no members.
 */
package app.nonnull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullByDefault {
}
