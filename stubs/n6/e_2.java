// Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated name n6.e_2), written from its callers.
package n6;

import android.content.Context;

import p7.mk2;

public class e_2 {
    public final Context a;
    public final mk2 b;

    public e_2(Context context, mk2 loader) {
        this.a = context;
        this.b = loader;
    }
}
