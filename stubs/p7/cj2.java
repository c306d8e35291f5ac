// Stand-in for the Google Mobile Ads SDK's ad request parcel (obfuscated name p7.cj2), written from its callers.
package p7;

import android.content.Context;

public class cj2 {
    public final km2 request;

    public cj2(km2 request) {
        this.request = request;
    }

    /** Makes the parcel for one request. */
    public static cj2 a(Context context, km2 request) {
        return new cj2(request);
    }
}
