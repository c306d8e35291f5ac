package callback;

import android.graphics.Bitmap;

/**
 * Gets the frame ServiceUtils.loadThumbnail read; null when none could be read.
 */
public interface ThumbnailCallback {
    void onThumbnailLoaded(Bitmap bitmap);
}
