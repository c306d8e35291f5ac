// Stand-in for the Google Mobile Ads SDK's ad loader builder (obfuscated name p7.nk2), written from its callers.
package p7;

import android.content.Context;
import android.os.RemoteException;

import n6.c_2;

import q6.k_2;

public class nk2 {
    public final Context context;
    public final String adUnitId;
    public k_2.a_2 loadedListener;
    public c_2 adListener;

    public nk2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Sets the listener for a loaded native ad. */
    public void p5(p5_2 listener) throws RemoteException {
        loadedListener = listener.a;
    }

    /** Sets the native ad options. */
    public void x3(x2_2 options) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void C0(vi2 listener) throws RemoteException {
        adListener = listener.a;
    }

    /** Builds the loader. */
    public mk2 m4() throws RemoteException {
        return new mk2(loadedListener, adListener);
    }
}
