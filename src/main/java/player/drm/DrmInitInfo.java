package player.drm;

/**
 * Initialization data for one or more DRM schemes.
 */
public final class DrmInitInfo {

    /**
     * Scheme-specific initialization data.
     */
    public static final class SchemeEntry {
    }
}
