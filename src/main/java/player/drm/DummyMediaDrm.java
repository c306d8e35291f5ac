/*
 * MediaDrmProvider with no DRM support. openSession fails with MediaDrmException, and the key,
 * provisioning, restore, status and crypto calls throw IllegalStateException. release,
 * closeSession and setOnEventListener do nothing. getCryptoType is the only method that returns a
 * value, DummyMediaCrypto.class, so callers can read the crypto type without ever opening a
 * session.
 */
package player.drm;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link MediaDrmProvider} stub that cannot open sessions.
 */
public final class DummyMediaDrm implements MediaDrmProvider {

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public Class<DummyMediaCrypto> getCryptoType() {
    return DummyMediaCrypto.class;
  }

  @Override
  public void restoreKeys(byte[] sessionId, byte[] keySetId) {
    throw new IllegalStateException();
  }

  @Override
  public Map<String, String> queryKeyStatus(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public void closeSession(byte[] sessionId) {
    // Do nothing.
  }

  @Override
  public void setOnEventListener(MediaDrmProvider.OnEventListener listener) {
    // Do nothing.
  }

  @Override
  public byte[] provideKeyResponse(byte[] scope, byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public DrmCrypto createMediaCrypto(byte[] initData) {
    throw new IllegalStateException();
  }

  @Override
  public ProvisionRequest getProvisionRequest() {
    throw new IllegalStateException();
  }

  @Override
  public void provideProvisionResponse(byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public KeyRequest getKeyRequest(
      byte[] scope,
      List<DrmInitInfo.SchemeEntry> schemeDatas,
      int keyType,
      HashMap<String, String> optionalParameters) {
    throw new IllegalStateException();
  }


  @Override
  public byte[] openSession() throws MediaDrmException {
    // This failure uses the checked MediaDrmException that openSession declares, so callers can
    // handle it there. The session, key and provisioning calls that would follow a successful open
    // throw IllegalStateException instead.
    throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
  }

}
