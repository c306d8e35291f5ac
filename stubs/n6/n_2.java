// Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated name n6.n_2), written from its callers.
package n6;

import android.content.Context;

/** Fills when the inventory says "interstitial.fill=true"; shown, it opens and closes at once. */
public class n_2 {
    public final Context context;
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public n_2(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad; the answer comes on the main looper. */
    public void b(f_2 request) {
        AdInventory.answer(new Runnable() {
            @Override
            public void run() {
                if (AdInventory.fills("interstitial.fill")) {
                    loaded = true;
                    if (listener != null) {
                        listener.G();
                    }
                } else if (listener != null) {
                    listener.t(AdInventory.NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which is dismissed at once. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.C();
            listener.q();
        }
    }
}
