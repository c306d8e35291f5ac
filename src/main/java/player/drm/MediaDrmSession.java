/*
 * Declares a DRM session's contract: its state, crypto object, callback, force-default flag, and
 * the adding and removing of event listeners.
 */
package player.drm;

/**
 * A DRM session.
 */
public interface MediaDrmSession {

    /**
     * Receives the session's events.
     */
    interface Callback {
    }

    boolean isForceDefault();

    int getState();

    DrmCrypto getCrypto();

    void addListener(DrmEventDispatcher.Listener listener);

    void removeListener(DrmEventDispatcher.Listener listener);

    Callback getCallback();
}
