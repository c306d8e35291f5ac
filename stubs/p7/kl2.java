// Stand-in for the Google Mobile Ads SDK's MobileAds settings service (obfuscated name p7.kl2), written from its callers.
package p7;

import android.os.RemoteException;

import n7.b_2;

public class kl2 {
    public nm2.a_2 statusListener;
    public bb adapterCreator;

    public void I0(nm2.a_2 listener) throws RemoteException {
        statusListener = listener;
    }

    public void R4(bb creator) throws RemoteException {
        adapterCreator = creator;
    }

    /** Starts the service; nothing to start here. */
    public void M() throws RemoteException {
    }

    /** Runs the wrapped set-up task on the main looper. */
    public void E6(String appId, b_2<? extends Runnable> task) throws RemoteException {
        lk.b.post(task.a);
    }
}
