// Stand-in for the Google Mobile Ads SDK's app-open ad engine (obfuscated name p7.ff2), written from its callers.
package p7;

import android.os.RemoteException;

public class ff2 {
    /** Shows the ad in the wrapped activity; it is dismissed at once and the callback hears of it. */
    public void X3(n7.b_2<?> activity, gf2 callbacks) throws RemoteException {
        if (callbacks.c != null) {
            callbacks.c.a();
        }
    }
}
