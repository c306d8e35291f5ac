package callback;

import android.graphics.Bitmap;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.MusicPlayService.VideoMusicPlayInBg;

/**
 * Finishes the music service's start: the current video's title and thumbnail go into the
 * notification view, then the service runs in the foreground with notification 101.
 */
public class ThumbnailStartListener implements ThumbnailCallback {
    public final VideoMusicPlayInBg service;

    public ThumbnailStartListener(VideoMusicPlayInBg service) {
        this.service = service;
    }

    @Override
    public void onThumbnailLoaded(Bitmap bitmap) {
        service.notificationView.setTextViewText(R.id.tvVideoName, service.videoList.get(service.videoPosition).title);
        service.notificationView.setImageViewBitmap(R.id.thumbnailVideo, bitmap);
        service.mNotification = service.mNotificationCompat.notification;
        service.startForeground(101, service.mNotification);
    }
}
