package player.drm;

/**
 * An opaque crypto object that decrypts DRM protected media.
 */
public interface DrmCrypto {
}
