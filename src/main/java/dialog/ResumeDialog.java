package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import playback.PlaybackResumeListener;

/**
 * Asks whether a video with a saved position resumes there or starts over. It cannot be
 * cancelled, so one of the two answers always starts playback.
 */
public class ResumeDialog extends AlertDialog {

    public ResumeDialog(Context context, String title, final PlaybackResumeListener listener) {
        super(context);
        setTitle(title);
        setMessage("Resume playback where you left off?");
        setCancelable(false);
        setButton(DialogInterface.BUTTON_POSITIVE, "Resume", (dialog, which) -> listener.onDurationSelected());
        setButton(DialogInterface.BUTTON_NEGATIVE, "Start Over", (dialog, which) -> listener.onPlaybackReset());
    }
}
