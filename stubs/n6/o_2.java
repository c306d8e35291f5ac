// Stand-in for the Google Mobile Ads SDK's LoadAdError (obfuscated name n6.o_2), written from its callers.
package n6;

public class o_2 {
    /** The error code (3: no fill). */
    public final int b;

    public o_2(int code) {
        this.b = code;
    }
}
