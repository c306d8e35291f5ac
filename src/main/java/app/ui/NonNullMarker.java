package app.ui;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Marks parameters as non-null by default.
 */
@ParametersAreNonnullByDefault
public interface NonNullMarker {
}
