package player.drm;

/**
 * Hands DRM session events to its listeners.
 */
public final class DrmEventDispatcher {

    /**
     * Listener of DRM session events.
     */
    public interface Listener {
    }
}
