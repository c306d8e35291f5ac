package dialog;

/**
 * Marks the screen that plays videos and hosts the playback dialogs.
 */
public interface PlaybackHost {
}
