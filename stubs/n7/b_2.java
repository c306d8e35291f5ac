// Stand-in for the Google Play services object wrapper (obfuscated name n7.b_2), written from its callers.
package n7;

/** Wraps an object handed to the ads SDK. */
public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
