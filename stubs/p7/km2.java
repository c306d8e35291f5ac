// Stand-in for the Google Mobile Ads SDK's built ad request (obfuscated name p7.km2), written from its callers.
package p7;

public class km2 {
    public final jm2 builder;

    public km2(jm2 builder) {
        this.builder = builder;
    }
}
