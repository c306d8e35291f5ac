// Stand-in for the Google Mobile Ads SDK's initialization status (obfuscated name p7.sm2), written from its callers.
package p7;

import t6.b_2;

public class sm2 implements b_2 {
    public final nm2 manager;

    public sm2(nm2 manager) {
        this.manager = manager;
    }
}
