// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd (obfuscated name q6.k_2), written from its callers.
package q6;

import n6.t_2;

public abstract class k_2 extends c_2 {
    /** Advertiser, or null. */
    public abstract String a();

    /** Body text. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price, or null. */
    public abstract String e();

    /** Star rating, or null. */
    public abstract Double f();

    /** Store, or null. */
    public abstract String g();

    /** The video controller. */
    public abstract t_2 h();

    /** Called when a native ad has loaded. */
    public interface a_2 {
        void m(k_2 unifiedNativeAd);
    }
}
