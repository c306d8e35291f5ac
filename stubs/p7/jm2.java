// Stand-in for the Google Mobile Ads SDK's ad request builder (obfuscated name p7.jm2), written from its callers.
package p7;

import java.util.ArrayList;

public class jm2 {
    /** Test device ids. */
    public final ArrayList<String> d = new ArrayList<>();
}
