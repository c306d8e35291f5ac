// Stand-in for ExoPlayer's DefaultRenderersFactory (obfuscated name u4.j0_2), written from its callers.
package u4;

import android.content.Context;

/** Renderers handed to the player; the stand-in player renders nothing. */
public class j0_2 {
    public final Context context;

    public j0_2(Context context) {
        this.context = context;
    }
}
