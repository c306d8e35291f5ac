// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (obfuscated name n6.m_2), written from its callers.
package n6;

public abstract class m_2 {
    /** The full-screen ad was dismissed. */
    public void a() {
    }

    /** The full-screen ad was shown. */
    public void c() {
    }
}
