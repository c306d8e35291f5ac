// Stand-in for the Google Mobile Ads SDK's flags (obfuscated name p7.l0_2), written from its callers.
package p7;

import android.content.Context;

public class l0_2 {
    /** Whether the set-up functionality is available (it is). */
    public static final y_2<Boolean> R2 = new y_2<>(Boolean.TRUE);

    /** Loads the flags for this context; all keep their defaults here. */
    public static void a(Context context) {
    }
}
