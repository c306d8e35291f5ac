// Stand-in for ExoPlayer's DefaultTrackSelector under its clean name (tracks.TrackChooser), written from its callers.
package tracks;

import android.content.Context;

import f6.f_2;

public class TrackChooser extends f_2 {
    public TrackChooser(Context context) {
    }
}
