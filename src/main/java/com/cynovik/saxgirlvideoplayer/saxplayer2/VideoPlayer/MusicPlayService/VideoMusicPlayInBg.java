/*
 * Plays the videos of a list in the background and controls them from a custom notification.
 * onStartCommand switches on the intent action. START_FOREGROUND reads the list, index and start
 * position from the extras, builds the player through preparePlayer, creates the notification
 * channel and notification, and binds each notification button to a PendingIntent that sends this
 * service one of the other actions. Those actions change videoPosition, the player and the shared
 * notificationView, then re-post the notification through updateNotificationThumbnail. They rely
 * on the list and notification manager set up by START_FOREGROUND, so that action has to arrive
 * first.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.MusicPlayService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import callback.ThumbnailCallback;
import callback.ThumbnailStartListener;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import compat.NotificationBuilder;

import datasource.DataSourceProvider;

import factory.PlayerFactory;

import java.util.ArrayList;

import app.video.ServiceUtils;

import model.VideoModel;

import playback.BufferControl;
import playback.PlaybackError;
import playback.PlaybackSettings;
import playback.PlayerEvents;
import playback.RendererProvider;
import playback.StreamPlayer;

import settings.AppSettings;

import source.UriMediaSource;

import tracks.TrackChooser;

import util.PlayerUtil;

public class VideoMusicPlayInBg extends Service {

    public NotificationManager mNotificationManager;
    public String NOTIFICATION_CHANNEL_ID;
    public Notification mNotification;
    public NotificationBuilder mNotificationCompat;
    /**
     * One RemoteViews, inflated in onCreate and reused for every command; changes to it reach the
     * screen only when the notification is posted again.
     */
    public RemoteViews notificationView;
    public StreamPlayer player;
    public ArrayList<VideoModel> videoList;
    /**
     * Index into videoList of the entry being played; next and previous wrap it around both ends
     * of the list.
     */
    public int videoPosition;
    public PlaybackSettings playbackParams;
    /**
     * Offset in milliseconds that preparePlayer seeks to after building the player.
     */
    public long currentPosition;
    public static Context appContext;
    public static VideoMusicPlayInBg serviceInstance;

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
        // The saved speed from app settings; preparePlayer applies these settings to each new
        // player.
        playbackParams = new PlaybackSettings(AppSettings.get(appContext).getSpeed(), 1);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        notificationView = new RemoteViews(getPackageName(), R.layout.notification_small_video_music);
    }

    public final void updateNotificationThumbnail() {
        // The thumbnail loads asynchronously, and the callback reads videoPosition only when it
        // fires, so the title and image it sets are those of the entry current at that moment.
        ServiceUtils.loadThumbnail(appContext, Uri.parse(videoList.get(videoPosition).uri), new ThumbnailCallback() {
            @Override
            public void onThumbnailLoaded(Bitmap bitmap) {
                notificationView.setTextViewText(R.id.tvVideoName, videoList.get(videoPosition).title);
                notificationView.setImageViewBitmap(R.id.thumbnailVideo, bitmap);
                if (mNotificationManager != null && mNotification != null) {
                    // Posting again under id 101 replaces the shown notification, so the new
                    // title, image and button visibility appear; nothing is posted until both
                    // fields are set.
                    mNotificationManager.notify(101, mNotification);
                }
            }
        });
    }

    /**
     * Builds a new player for videoList[videoPosition] and starts it at currentPosition: the
     * handed-over position for the entry the service was started with, 0 after next or previous. The
     * notification view switches to the pause button because playback starts at once.
     */
    public final void preparePlayer() {

        // The old player is stopped and released before a new one is built, so two players never
        // play at once.
        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }
        TrackChooser trackSelector = new TrackChooser(appContext);
        player = PlayerFactory.newPlayer(appContext, new RendererProvider(appContext), trackSelector, new BufferControl());
        DataSourceProvider dataSourceFactory = new DataSourceProvider(appContext, PlayerUtil.buildUserAgent(appContext, "TikTok"));
        UriMediaSource videoSource = new UriMediaSource.Factory(dataSourceFactory)
                .createSource(Uri.parse(videoList.get(videoPosition).uri));
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        notificationView.setViewVisibility(R.id.ivPlay, View.GONE);
        notificationView.setViewVisibility(R.id.ivPause, View.VISIBLE);
        player.setPlaybackSettings(playbackParams);
        // The seek comes after prepare and the speed settings; next and previous set
        // currentPosition to 0, so they start at the beginning.
        player.seekTo(currentPosition);
        // 0: no repeat
        player.setRepeatMode(0);
        player.addListener(new PlayerEvents.Listener() {
            @Override
            public void onPlayerError(PlaybackError error) {
                // Playback is stopped only if it is still running; the toast is shown on every
                // error.
                if (player != null && player.isPlaying()) {
                    player.stop(false);
                }
                Toast.makeText(appContext, "Video format not supported", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Playback ended: start again from the beginning
                if (playbackState == StreamPlayer.STATE_ENDED) {
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A restart by the system brings no intent and so no list to play: the service stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The notification buttons send their actions back here; each branch below handles one of
        // them.
        if (intent.getAction() == "START_FOREGROUND") {
            Bundle args = intent.getBundleExtra("Bundle");
            // The list travels inside a Bundle stored under the "Bundle" extra; index and position
            // default to 0 when absent.
            videoList = (ArrayList<VideoModel>) args.getSerializable("videoList");
            videoPosition = intent.getIntExtra("videoPosition", 0);
            currentPosition = intent.getLongExtra("currentPosition", 0);
            preparePlayer();
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The package name serves as the channel id.
            NOTIFICATION_CHANNEL_ID = getPackageName();

            // From API 26 a notification must belong to a channel, so one is created there before
            // the builder uses the id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Player Notification",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("Player Notifications");
                channel.enableVibration(false);
                channel.enableLights(false);
                mNotificationManager.createNotificationChannel(channel);
            }

            mNotificationCompat = new NotificationBuilder(appContext, NOTIFICATION_CHANNEL_ID);
            mNotificationCompat.notification.icon = R.mipmap.ic_launcher;
            mNotificationCompat.priority = Notification.PRIORITY_HIGH;
            mNotificationCompat.category = "service";
            mNotificationCompat.setAutoCancel(false);

            mNotificationCompat.notification.when = System.currentTimeMillis();
            Notification notification = mNotificationCompat.notification;
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.contentView = notificationView;

            // One Intent is reused for all five buttons, and setAction changes it in place.
            // Intents that differ by action count as distinct, so request code 0 on each
            // PendingIntent does not merge them.
            Intent intentService = new Intent(this, VideoMusicPlayInBg.class);

            notificationView.setOnClickPendingIntent(R.id.ivPrevioue,
                    PendingIntent.getService(getApplicationContext(), 0,
                            intentService.setAction("ACTION_PREV_PLAY"), 0)
            );

            notificationView.setOnClickPendingIntent(R.id.ivPlay,
                    PendingIntent.getService(getApplicationContext(), 0,
                            intentService.setAction("ACTION_PLAY"), 0)
            );

            notificationView.setOnClickPendingIntent(R.id.ivPause,
                    PendingIntent.getService(getApplicationContext(), 0,
                            intentService.setAction("ACTION_PAUSE"), 0)
            );

            notificationView.setOnClickPendingIntent(R.id.ivNext,
                    PendingIntent.getService(getApplicationContext(), 0,
                            intentService.setAction("ACTION_NEXT_PLAY"), 0)
            );

            notificationView.setOnClickPendingIntent(R.id.ivClose,
                    PendingIntent.getService(getApplicationContext(), 0,
                            intentService.setAction("STOP_FOREGROUND"), 0)
            );

            // The first thumbnail load is handed to a listener that receives this service.
            ServiceUtils.loadThumbnail(appContext, Uri.parse(videoList.get(videoPosition).uri),
                    new ThumbnailStartListener(this));

        } else if (intent.getAction() == "ACTION_NEXT_PLAY") {
            // Wraps to the first entry: with 3 videos, index 2 becomes 3, which is reset to 0.
            videoPosition = videoPosition + 1;
            if (videoPosition >= videoList.size()) {
                videoPosition = 0;
            }
            currentPosition = 0;
            preparePlayer();
            updateNotificationThumbnail();
        } else if (intent.getAction() == "ACTION_PLAY") {
            // The player is null after STOP_FOREGROUND, so play and pause do nothing then.
            if (player != null) {
                player.setPlayWhenReady(true);
                notificationView.setViewVisibility(R.id.ivPlay, View.GONE);
                notificationView.setViewVisibility(R.id.ivPause, View.VISIBLE);
                // Re-posts the notification so that the swapped play and pause buttons appear.
                updateNotificationThumbnail();
            }
        } else if (intent.getAction() == "ACTION_PAUSE") {
            if (player != null) {
                player.setPlayWhenReady(false);
                notificationView.setViewVisibility(R.id.ivPause, View.GONE);
                notificationView.setViewVisibility(R.id.ivPlay, View.VISIBLE);
                updateNotificationThumbnail();
            }
        } else if (intent.getAction() == "ACTION_PREV_PLAY") {
            // Wraps to the last entry: with 3 videos, index 0 becomes -1, which is set to 2.
            videoPosition = videoPosition - 1;
            if (videoPosition < 0) {
                videoPosition = (videoList.size() - 1);
            }
            currentPosition = 0;
            preparePlayer();
            updateNotificationThumbnail();
        } else if (intent.getAction() == "STOP_FOREGROUND") {

            if (player != null) {
                player.stop(false);
                player.release();
                player = null;
            }
            // true also removes the notification.
            stopForeground(true);
            stopSelf();
            stopService(new Intent(this, VideoMusicPlayInBg.class));
        }

        // After a kill, START_STICKY makes the system restart the service with a null intent,
        // which the first check handles.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is controlled only through started intents.
        return null;
    }
}
