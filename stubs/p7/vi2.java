// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (obfuscated name p7.vi2), written from its callers.
package p7;

import n6.c_2;

public class vi2 {
    public final c_2 a;

    public vi2(c_2 listener) {
        this.a = listener;
    }
}
