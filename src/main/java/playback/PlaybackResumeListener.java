package playback;

/**
 * The answer given in a ResumeDialog.
 */
public interface PlaybackResumeListener {
    /** Start over from the beginning. */
    void onPlaybackReset();

    /** Resume at the saved position. */
    void onDurationSelected();
}
