// Stand-in for the Google Mobile Ads SDK's VideoOptions (obfuscated name n6.u_2), written from its callers.
package n6;

public class u_2 {
    /** The options builder. */
    public static class a_2 {
        public u_2 a() {
            return new u_2();
        }
    }
}
