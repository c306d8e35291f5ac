// Stand-in for the Google Mobile Ads SDK's app-open ad (obfuscated name p7.df2), written from its callers.
package p7;

import o6.a_2;

public class df2 extends a_2 {
    public final ff2 a = new ff2();
    public final gf2 b = new gf2();
}
