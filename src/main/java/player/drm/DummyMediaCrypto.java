package player.drm;

/**
 * The {@link DrmCrypto} type of a provider that never opens a session.
 */
public final class DummyMediaCrypto implements DrmCrypto {
}
