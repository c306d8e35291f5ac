// Stand-in for the Google Mobile Ads SDK's process set-up (obfuscated name p7.ua), written from its callers.
package p7;

import android.content.Context;

public class ua {
    public static ua b;
    public Context context;

    /** Keeps the application context. */
    public void a(Context context, String unused) {
        this.context = context.getApplicationContext();
    }
}
