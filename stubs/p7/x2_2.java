// Stand-in for the Google Mobile Ads SDK's native ad options parcel (obfuscated name p7.x2_2), written from its callers.
package p7;

import q6.d_2;

public class x2_2 {
    public final d_2 a;

    public x2_2(d_2 options) {
        this.a = options;
    }
}
