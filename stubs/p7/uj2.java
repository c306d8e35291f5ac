// Stand-in for the Google Mobile Ads SDK's native ad loader creator (obfuscated name p7.uj2), written from its callers.
package p7;

import android.content.Context;

public class uj2 {
    public final String adUnitId;

    public uj2(oj2 factory, Context context, String adUnitId, bb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Makes the loader builder. */
    public nk2 b(Context context, boolean unused) {
        return new nk2(context, adUnitId);
    }
}
