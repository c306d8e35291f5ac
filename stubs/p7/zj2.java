// Stand-in for the Google Mobile Ads SDK's ads client registry (obfuscated name p7.zj2), written from its callers.
package p7;

/** Holds the client factory (b) and the flags (f). */
public class zj2 {
    public static final zj2 j = new zj2();

    public final oj2 b = new oj2();
    public final a_2 f = new a_2();

    /** Reads flags. */
    public static class a_2 {
        /** A flag's value: its default, as nothing overrides flags here. */
        public <T> T a(y_2<T> flag) {
            return flag.a;
        }
    }
}
