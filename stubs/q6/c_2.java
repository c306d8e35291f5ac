// Stand-in for the Google Mobile Ads SDK's NativeAd (obfuscated name q6.c_2), written from its callers.
package q6;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    /** An image asset of a native ad. */
    public static abstract class b_2 {
        public abstract Drawable a();
    }
}
