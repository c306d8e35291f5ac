// Stand-in for the AndroidX ContextCompat (obfuscated name a0.a_2), written from its callers.
package a0;

import android.content.Context;

public class a_2 {
    /** getColor: the colour resource in the context's theme. */
    public static int a(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
