// Stand-in for the Google Mobile Ads SDK's native ad image (obfuscated name p7.d5_2), written from its callers.
package p7;

import android.graphics.drawable.Drawable;

import q6.c_2;

public class d5_2 extends c_2.b_2 {
    public final Drawable b;

    public d5_2(Drawable drawable) {
        this.b = drawable;
    }

    @Override
    public Drawable a() {
        return b;
    }
}
