// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated name n6.f_2), written from its callers.
package n6;

public class f_2 {
    public f_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
