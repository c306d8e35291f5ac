// Stand-in for the Google Mobile Ads SDK's native ad listener wrapper (obfuscated name p7.p5_2), written from its callers.
package p7;

import q6.k_2;

public class p5_2 {
    public final k_2.a_2 a;

    public p5_2(k_2.a_2 listener) {
        this.a = listener;
    }
}
