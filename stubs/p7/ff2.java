// Stand-in for the Google Mobile Ads SDK's app-open ad engine (obfuscated name p7.ff2), written from its callers.
package p7;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import n6.m_2;

public class ff2 {
    /** Shows the ad in the wrapped activity: the callback hears that it showed, then, on the main looper, that it was dismissed. */
    public void X3(n7.b_2<?> activity, gf2 callbacks) throws RemoteException {
        final m_2 callback = callbacks.c;
        if (callback != null) {
            callback.c();
            new Handler(Looper.getMainLooper()).post(callback::a);
        }
    }
}
