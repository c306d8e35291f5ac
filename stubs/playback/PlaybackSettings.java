// Stand-in for ExoPlayer's PlaybackParameters under its clean name (playback.PlaybackSettings), written from its callers.
package playback;

import u4.b1_2;

/** Speed and pitch. */
public class PlaybackSettings extends b1_2 {
    public PlaybackSettings(float speed, float pitch) {
        super(speed, pitch);
    }
}
