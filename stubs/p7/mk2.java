// Stand-in for the Google Mobile Ads SDK's ad loader (obfuscated name p7.mk2), written from its callers.
package p7;

import android.os.RemoteException;

import java.util.Properties;

import n6.AdInventory;
import n6.c_2;

import q6.k_2;

/** Serves the inventory's native ad (when it names a headline), or fails with no fill. */
public class mk2 {
    public final k_2.a_2 loadedListener;
    public final c_2 adListener;

    public mk2(k_2.a_2 loadedListener, c_2 adListener) {
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    /** Loads one native ad; the answer comes on the main looper. */
    public void g1(cj2 request) throws RemoteException {
        AdInventory.answer(new Runnable() {
            @Override
            public void run() {
                Properties inventory = AdInventory.read();
                if (inventory.getProperty("native.headline") != null) {
                    if (loadedListener != null) {
                        loadedListener.m(new e5_2(inventory));
                    }
                } else if (adListener != null) {
                    adListener.t(AdInventory.NO_FILL);
                }
            }
        });
    }
}
