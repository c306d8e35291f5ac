package player.drm;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Handles DRM sessions, key requests and provisioning requests.
 */
public interface MediaDrmProvider {

  /**
   * Creates a provider bound to a single DRM scheme, given by its UUID.
   */
  interface Factory {
    MediaDrmProvider create(UUID schemeUuid);
  }

  /**
   * Returns the type of {@link DrmCrypto} which can be used with this instance.
   */
  Class<? extends DrmCrypto> getCryptoType();


  /** Opens a session. */
  byte[] openSession() throws MediaDrmException;

  /** Close a session. */
  void closeSession(byte[] sessionId);

  /**
   * Returns a {@link MediaDrmProvider.KeyRequest} for the given scope.
   *
   * @param scope       The scope of the request.
   * @param schemeDatas The scheme-specific data.
   * @param keyType     The type of request to make.
   * @param optionalParameters Additional parameters.
   * @return The key request.
   * @throws NotProvisionedException If provisioning is required.
   */
  KeyRequest getKeyRequest(
          byte[] scope,
          List<DrmInitInfo.SchemeEntry> schemeDatas,
          int keyType,
          HashMap<String, String> optionalParameters)
          throws NotProvisionedException;

  /**
   * Provide a response to a key request made using {@link MediaDrmProvider#getKeyRequest}.
   *
   * @param scope The scope of the request.
   * @param response The response data.
   * @throws NotProvisionedException If provisioning is required.
   * @throws DeniedByServerException If the server rejected the request.
   */
  byte[] provideKeyResponse(byte[] scope, byte[] response)
          throws NotProvisionedException, DeniedByServerException;

  // Provisioning.
  /** Returns a {@link MediaDrmProvider.ProvisionRequest} describing the provisioning request to make. */
  ProvisionRequest getProvisionRequest();

  /**
   * Provide a response to a provisioning request previously created using {@link
   * #getProvisionRequest()}.
   *
   * @param response The response data
   * @throws DeniedByServerException If the provisioning credentials in the response are rejected.
   */
  void provideProvisionResponse(byte[] response) throws DeniedByServerException;

  /** Restores keys into a session. */
  void restoreKeys(byte[] sessionId, byte[] keySetId);

  /**
   * Returns information about the current key statuses for a session.
   *
   * @param sessionId The Id of the session to query.
   * @return A map of property name to property value.
   */
  Map<String, String> queryKeyStatus(byte[] sessionId);

  /**
   * Sets the {@link MediaDrmProvider.OnEventListener}.
   *
   * @param listener The listener to register.
   */
  void setOnEventListener(MediaDrmProvider.OnEventListener listener);


  /** Releases any acquired resources. */
  void release();

  /** Creates an {@link DrmCrypto} for the given session. */
  DrmCrypto createMediaCrypto(byte[] sessionId);

  /**
   * Listener of DRM events.
   */
  interface OnEventListener {
  }

  /**
   * Contains data for a provisioning request.
   */
  final class ProvisionRequest {

    /**
     * Opaque request body for the provisioning server.
     */
    public final byte[] data;

    /**
     * Server URL the request goes to by default.
     */
    public final String defaultUrl;

    /**
     * Stores the array by reference, so later changes to the caller's array show through.
     */
    public ProvisionRequest(byte[] data, String defaultUrl) {
      this.data = data;
      this.defaultUrl = defaultUrl;
    }
  }

  /**
   * Contains data for a key request.
   */
  final class KeyRequest {

    /**
     * Opaque request body for the license server.
     */
    public final byte[] data;

    public final String mimeType;

    /**
     * Like ProvisionRequest, data is kept by reference and not copied.
     */
    public KeyRequest(byte[] data, String mimeType) {
      this.data = data;
      this.mimeType = mimeType;
    }
  }
}
