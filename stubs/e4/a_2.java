// Stand-in for ExoPlayer's ExoPlayerFactory (obfuscated name e4.a_2), written from its callers.
package e4;

import android.content.Context;

import f6.f_2;
import u4.h0_2;
import u4.j0_2;
import u4.n1_2;

/** Builds players. */
public final class a_2 {
    private a_2() {
    }

    /** A new player for the context; the renderers, track selector and load control change nothing here. */
    public static n1_2 m(Context context, j0_2 renderersFactory, f_2 trackSelector, h0_2 loadControl) {
        return new n1_2(context);
    }
}
