/*
 * Checks that DummyMediaDrm refuses DRM: openSession throws MediaDrmException, createMediaCrypto
 * throws IllegalStateException, and the crypto type is DummyMediaCrypto.
 */
package player.drm;

import static org.junit.Assert.*;

import android.media.MediaDrmException;

import org.junit.Test;

public class DrmTest {

    @Test
    public void dummyDrmRefusesSessions() {
        DummyMediaDrm drm = new DummyMediaDrm();
        try {
            drm.openSession();
            // fail() is reached only if no exception was thrown.
            fail();
        } catch (MediaDrmException expected) {
        }
        try {
            drm.createMediaCrypto(new byte[1]);
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(DummyMediaCrypto.class, drm.getCryptoType());
    }
}
