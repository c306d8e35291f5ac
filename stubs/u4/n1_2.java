// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated name u4.n1_2), written from its callers.
package u4;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import s5.d0_2;

/**
 * The player: it opens its media when prepared, keeps play/pause, position, speed and repeat
 * mode, and tells its listeners of state changes and errors on the main looper. It renders
 * nothing and its time does not advance by itself: a seek to the duration ends the media.
 */
public class n1_2 {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;
    /** Duration of media that does not tell it. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** The inner player whose m0() gives the duration; here the player itself. */
    public final n1_2 c = this;
    /** Audio session id from the platform. */
    public final int y;
    public final List<e1_2.a_2> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public d0_2 source;
    public int state = STATE_IDLE, repeatMode;
    public boolean playWhenReady, released;
    public long position, duration = TIME_UNSET;
    public b1_2 parameters = new b1_2(1f, 1f);

    public n1_2(Context context) {
        y = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
    }

    /** Adds a listener. */
    public void D0(e1_2.a_2 listener) {
        listeners.add(listener);
    }

    /** Sets the media to play. */
    public void o(d0_2 mediaSource) {
        source = mediaSource;
    }

    /**
     * Prepares: buffering now, the media opened on the main looper's next turn (as a real load
     * ends after the calls that set the player up); ready then, or idle with an error.
     */
    public void j() {
        if (source == null) {
            return;
        }
        setState(STATE_BUFFERING);
        final d0_2 media = source;
        handler.post(() -> {
            if (state != STATE_BUFFERING || media != source) {
                return;
            }
            try {
                duration = media.open();
            } catch (IOException e) {
                setState(STATE_IDLE);
                final k0_2 error = new k0_2("Source error", e);
                notifyListeners(listener -> listener.n(error));
                return;
            }
            setState(STATE_READY);
            a(position);
        });
    }

    /** Play (true) or pause (false). */
    public void o0(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        playWhenReady = play;
        final int playbackState = state;
        // 1: changed at the user's request
        notifyListeners(listener -> listener.C(play, 1));
        notifyListeners(listener -> listener.g(play, playbackState));
    }

    /** Whether playback is meant to run. */
    public boolean v0() {
        return playWhenReady;
    }

    /** Whether it is playing: ready and meant to run. */
    public boolean x0() {
        return playWhenReady && state == STATE_READY;
    }

    /**
     * Seeks within 0..duration. Reaching the duration ends the media, or with a repeat mode set
     * starts it again from 0; a seek back from the end makes it ready again.
     */
    public void a(long positionMs) {
        position = Math.max(0, duration == TIME_UNSET ? positionMs : Math.min(positionMs, duration));
        if (duration == TIME_UNSET) {
            return;
        }
        if (state == STATE_READY && position >= duration) {
            if (repeatMode != 0) {
                position = 0;
            } else {
                setState(STATE_ENDED);
            }
        } else if (state == STATE_ENDED && position < duration) {
            setState(STATE_READY);
        }
    }

    /** Current position in ms. */
    public long Q0() {
        return position;
    }

    /** Duration in ms, TIME_UNSET when not known. */
    public long m0() {
        return duration;
    }

    /** Sets speed and pitch. */
    public void p(b1_2 playbackParameters) {
        parameters = playbackParameters;
        notifyListeners(listener -> listener.K(playbackParameters));
    }

    /** Repeat mode: 0 off, 1 one, 2 all. */
    public void B0(int mode) {
        repeatMode = mode;
    }

    /** Stops: idle, the media kept for a new prepare unless reset. */
    public void v(boolean reset) {
        if (reset) {
            source = null;
            position = 0;
            duration = TIME_UNSET;
        }
        setState(STATE_IDLE);
    }

    /** Releases the player: idle, and no listener hears from it again. */
    public void l() {
        released = true;
        state = STATE_IDLE;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    /** Checks that the player is used from the main thread. */
    public void x() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void setState(int playbackState) {
        if (playbackState == state) {
            return;
        }
        state = playbackState;
        final boolean play = playWhenReady;
        notifyListeners(listener -> listener.g(play, playbackState));
    }

    /** Delivers an event to the listeners on the main looper, unless released by then. */
    public void notifyListeners(Consumer<e1_2.a_2> event) {
        handler.post(() -> {
            for (e1_2.a_2 listener : listeners) {
                if (!released) {
                    event.accept(listener);
                }
            }
        });
    }
}
