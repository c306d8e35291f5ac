// Stand-in for the Google Mobile Ads SDK's native ad engine (obfuscated name p7.b5_2), written from its callers.
package p7;

import android.os.RemoteException;

public class b5_2 {
    public boolean destroyed;

    /** Releases the ad. */
    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
