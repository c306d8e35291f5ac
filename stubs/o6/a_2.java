// Stand-in for the Google Mobile Ads SDK's AppOpenAd (obfuscated name o6.a_2), written from its callers.
package o6;

import android.content.Context;

import n6.AdInventory;
import n6.f_2;
import n6.o_2;

import p7.df2;

public abstract class a_2 {
    /** Loads an app-open ad; it fills when the inventory says "app_open.fill=true". Answers on the main looper. */
    public static void a(Context context, String adUnitId, f_2 request, int orientation, final a_3 callback) {
        AdInventory.answer(new Runnable() {
            @Override
            public void run() {
                if (AdInventory.fills("app_open.fill")) {
                    callback.b(new df2());
                } else {
                    callback.a(new o_2(AdInventory.NO_FILL));
                }
            }
        });
    }

    /** The load callback. */
    public static abstract class a_3 {
        /** The ad loaded. */
        public abstract void b(a_2 ad);

        /** The load failed. */
        public abstract void a(o_2 loadAdError);
    }
}
