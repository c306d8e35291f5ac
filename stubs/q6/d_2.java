// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (obfuscated name q6.d_2), written from its callers.
package q6;

import n6.u_2;

public class d_2 {
    /** The options builder. */
    public static class a_2 {
        /** Video options. */
        public u_2 e;

        public d_2 a() {
            return new d_2();
        }
    }
}
