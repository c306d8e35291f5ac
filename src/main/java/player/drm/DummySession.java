/*
 * Session that reports state 1, no crypto and isForceDefault false, ignores listener add and
 * remove, and returns only the callback passed to its constructor.
 */
package player.drm;

/** Dummy {@link MediaDrmSession} that only holds its callback. */
public final class DummySession implements MediaDrmSession {

  public final Callback callback;

  public DummySession(Callback callback) {
    this.callback = callback;
  }

  @Override
  public boolean isForceDefault() {
    return false;
  }

  @Override
  public int getState() {
    return 1;
  }

  @Override
  public DrmCrypto getCrypto() {
    // This returns null, so any caller using the crypto has to check for null first.
    return null;
  }

  @Override
  public void addListener(DrmEventDispatcher.Listener listener) {
    // Do nothing.
  }

  @Override
  public void removeListener(DrmEventDispatcher.Listener listener) {
    // Do nothing.
  }


  @Override
  public Callback getCallback() {
    return callback;
  }
}
