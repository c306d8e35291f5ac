// Stand-in for ExoPlayer's DefaultRenderersFactory under its clean name (playback.RendererProvider), written from its callers.
package playback;

import android.content.Context;

import u4.j0_2;

public class RendererProvider extends j0_2 {
    public RendererProvider(Context context) {
        super(context);
    }
}
