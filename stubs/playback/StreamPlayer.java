// Stand-in for ExoPlayer's SimpleExoPlayer under its clean name (playback.StreamPlayer), written from its callers.
package playback;

import android.content.Context;

import source.UriMediaSource;
import u4.e1_2;
import u4.n1_2;

/** The same player as u4.n1_2, with the clean names the services call. */
public class StreamPlayer extends n1_2 {

    public StreamPlayer(Context context) {
        super(context);
    }

    public void prepare(UriMediaSource mediaSource) {
        o(mediaSource);
        j();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        o0(playWhenReady);
    }

    public boolean isPlaying() {
        return x0();
    }

    public void seekTo(long positionMs) {
        a(positionMs);
    }

    public long getCurrentPosition() {
        return Q0();
    }

    public void setPlaybackSettings(PlaybackSettings settings) {
        p(settings);
    }

    public void setRepeatMode(int repeatMode) {
        B0(repeatMode);
    }

    public void stop(boolean reset) {
        v(reset);
    }

    public void release() {
        l();
    }

    /** Takes u4 listeners and PlayerEvents.Listener alike (the latter is one of them). */
    public void addListener(e1_2.a_2 listener) {
        D0(listener);
    }
}
