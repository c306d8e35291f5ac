// Stand-in for ExoPlayer's ExoPlayerFactory under its clean name (factory.PlayerFactory), written from its callers.
package factory;

import android.content.Context;

import playback.BufferControl;
import playback.RendererProvider;
import playback.StreamPlayer;
import tracks.TrackChooser;

/** Builds players, as e4.a_2 does. */
public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static StreamPlayer newPlayer(Context context, RendererProvider renderersFactory, TrackChooser trackSelector,
            BufferControl loadControl) {
        return new StreamPlayer(context);
    }
}
