// Stand-in for the Google Mobile Ads SDK's flag (obfuscated name p7.y_2), written from its callers.
package p7;

public class y_2<T> {
    /** The default value. */
    public final T a;

    public y_2(T defaultValue) {
        this.a = defaultValue;
    }
}
