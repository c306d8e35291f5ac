// Stand-in for ExoPlayer's ExoPlaybackException under its clean name (playback.PlaybackError), written from its callers.
package playback;

import u4.k0_2;

/** A player error, as PlayerEvents.Listener receives it. */
public class PlaybackError extends k0_2 {
    public PlaybackError(k0_2 error) {
        super(error.getMessage(), error.getCause());
    }
}
