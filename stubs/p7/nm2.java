// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager (obfuscated name p7.nm2), written from its callers.
package p7;

import android.content.Context;

import java.util.ArrayList;

import t6.b_2;
import t6.c_2;

/** One per process: the state of the SDK's set-up. */
public class nm2 {
    public static nm2 instance;

    /** Listeners waiting for set-up to complete. */
    public final ArrayList<c_2> a = new ArrayList<>();
    /** Lock for starting set-up. */
    public final Object b = new Object();
    /** The settings service, made by d(). */
    public kl2 c;
    /** Set-up has started. */
    public boolean d;
    /** Set-up has completed. */
    public boolean e;
    /** The status handed to the listeners. */
    public b_2 h;

    public static synchronized nm2 e() {
        if (instance == null) {
            instance = new nm2();
        }
        return instance;
    }

    /** The set-up status. */
    public b_2 a() {
        return h;
    }

    /** The SDK version. */
    public String b() {
        return "20.0.0";
    }

    /** Makes the settings service. */
    public void d(Context context) {
        if (c == null) {
            c = new kl2();
        }
    }

    /** Completes set-up: hands the status to every waiting listener. */
    public void complete() {
        synchronized (b) {
            e = true;
            d = false;
            h = new sm2(this);
        }
        ArrayList<c_2> waiting = new ArrayList<>(a);
        a.clear();
        for (c_2 listener : waiting) {
            listener.a(h);
        }
    }

    /** The service's status listener. */
    public class a_2 {
        public a_2(Object unused) {
        }
    }
}
