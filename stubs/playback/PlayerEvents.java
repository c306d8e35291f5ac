// Stand-in for ExoPlayer's Player interface under its clean name (playback.PlayerEvents), written from its callers.
package playback;

import u4.e1_2;
import u4.k0_2;

/** The player's listener under its clean names. */
public interface PlayerEvents {

    /** A u4 listener whose state and error events arrive under the clean names; defaults do nothing. */
    interface Listener extends e1_2.a_2 {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(PlaybackError error) {
        }

        @Override
        default void g(boolean playWhenReady, int playbackState) {
            onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        default void n(k0_2 error) {
            onPlayerError(new PlaybackError(error));
        }
    }
}
