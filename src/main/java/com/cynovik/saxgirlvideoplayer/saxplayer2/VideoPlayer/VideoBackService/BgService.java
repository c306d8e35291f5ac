/*
 * Shows a video in a floating window drawn over other apps. onCreate measures the display, builds
 * the window parameters and inflates the popup whose controls all report to onClick.
 * onStartCommand either tears everything down (null intent or STOP_FOREGROUND) or attaches the
 * popup at the top left, reads the video and start position from the extras and plays it in a new
 * player bound to playerView. onClick seeks, pauses, mutes, closes, and switches between two popup
 * sizes, keeping the chosen size in the static AppLinks.screenMode, so later popups open at that
 * size.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.VideoBackService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import app.ads.AppLinks;

import datasource.DataSourceProvider;

import factory.PlayerFactory;

import model.VideoModel;

import playback.BufferControl;
import playback.PlaybackSettings;
import playback.RendererProvider;
import playback.StreamPlayer;

import app.playback.BgServicePlayerListener;
import app.playback.DragTouchListener;

import settings.AppSettings;

import source.UriMediaSource;

import tracks.TrackChooser;

import util.PlayerUtil;

public class BgService extends Service implements View.OnClickListener {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public LinearLayout popupLayout;
    /**
     * original* holds full width by a third of the height; current* is the size the window
     * actually uses and switches between original and three quarters of it.
     */
    public int layoutType, screenWidth, screenHeight, originalWidth, originalHeight,
            currentWidth, currentHeight;
    public ImageView muteButton, closeButton, reverseButton, playButton, pauseButton,
            forwardButton, changeScreenButton;
    public boolean controlsVisible = false;
    public PlayerView playerView;
    public VideoModel videoModel;
    public long playbackPosition;
    public StreamPlayer player;
    public PlaybackSettings playbackParams;
    public LinearLayout notSupportedLayout;
    public AudioManager audioManager;
    public Handler handler;
    /**
     * Runs hideControls; hideControls itself removes any pending run from handler.
     */
    public Runnable hideControlsTask;
    public static Context appContext;

    public static BgService instance;

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        // getInstance hands this running service to the player, which stops it before a new play.
        instance = this;
        super.onCreate();

        // From API 26 an overlay window must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        if (windowManager != null) {
            windowManager = null;
        }

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // Size in pixels: a 1080×2340 display gives an original popup of 1080×780.
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        originalWidth = screenWidth;
        originalHeight = screenHeight / 3;

        // Mode 0 uses the full size and mode 1 cuts each side by a quarter: 1080×780 becomes
        // 810×585.
        if (AppLinks.screenMode == 0) {
            currentWidth = screenWidth;
            currentHeight = screenHeight / 3;
        }
        if (AppLinks.screenMode == 1) {
            currentWidth = screenWidth - (screenWidth / 4);
            currentHeight = (screenHeight / 3) - ((screenHeight / 3) / 4);
        }

        // Not focusable, so keys and input stay with the app behind; NO_LIMITS lets the popup be
        // dragged past the screen edges.
        layoutParams = new WindowManager.LayoutParams(
                currentWidth,
                currentHeight,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; onStartCommand attaches it to the window manager.
        popupLayout = (LinearLayout) layoutInflater.inflate(R.layout.service_video_background, null, false);

        ConstraintLayout contentLayout = popupLayout.findViewById(R.id.rlMain);

        playerView = popupLayout.findViewById(R.id.player_view);
        muteButton = popupLayout.findViewById(R.id.ivMutePlayer);
        muteButton.setOnClickListener(this);
        closeButton = popupLayout.findViewById(R.id.ivClosePopup);
        closeButton.setOnClickListener(this);
        reverseButton = popupLayout.findViewById(R.id.ivReverse);
        reverseButton.setOnClickListener(this);
        playButton = popupLayout.findViewById(R.id.ivPlay);
        playButton.setOnClickListener(this);
        pauseButton = popupLayout.findViewById(R.id.ivPause);
        pauseButton.setOnClickListener(this);
        forwardButton = popupLayout.findViewById(R.id.ivForward);
        forwardButton.setOnClickListener(this);

        changeScreenButton = popupLayout.findViewById(R.id.ivChangeScreen);
        changeScreenButton.setOnClickListener(this);

        // The icon shows the size the button switches to: collapse while full, full while reduced.
        if(AppLinks.screenMode == 0){
            changeScreenButton.setImageResource(R.drawable.ic_collapse);
        }else {
            changeScreenButton.setImageResource(R.drawable.ic_full);
        }

        notSupportedLayout = popupLayout.findViewById(R.id.llNotSupported);

        // Initialize handler and hideControlsTask
        handler = new Handler();
        hideControlsTask = new Runnable() {
            @Override
            public void run() {
                hideControls();
            }
        };
        // The saved speed from app settings, applied to each player built in onStartCommand.
        playbackParams = new PlaybackSettings(AppSettings.get(appContext).getSpeed(), 1);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }

        if (windowManager != null) {
            // The window token is non-null only while the popup is attached, so a view not in the
            // window manager is never removed.
            if (popupLayout.getWindowToken() != null) {
                windowManager.removeView(popupLayout);
            }
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Close request, or a restart by the system with no intent and so no video: releases the
        // player, removes the popup and stops the service.
        if (intent == null || intent.getAction() == "STOP_FOREGROUND") {

            if (player != null) {
                player.stop(false);
                player.release();
                player = null;
            }
            if (windowManager != null) {
                if (popupLayout.getWindowToken() != null) {
                    windowManager.removeView(popupLayout);
                }
            }
            stopSelf();
        } else {
            // Every start begins with the controls hidden.
            hideControls();

            // The popup is placed at the top left, 10 pixels down; DragTouchListener moves it from
            // there.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            layoutParams.y = 10;

            //Add the view to the window
            if (popupLayout.getWindowToken() != null) {
                // A repeated start removes the attached popup first, since adding a view that is
                // already attached throws.
                windowManager.removeView(popupLayout);
            }
            windowManager.addView(popupLayout, layoutParams);

            popupLayout.setOnTouchListener(new DragTouchListener(this));

            Bundle args = intent.getBundleExtra("Bundle");
            // The video travels inside a Bundle under the "Bundle" extra; the start position
            // defaults to 0.
            videoModel = (VideoModel) args.getSerializable("videoModel");
            playbackPosition = intent.getLongExtra("currentPosition", 0);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

            // A video sent while one is playing replaces the old player, which is stopped and
            // released first.
            if (player != null) {
                player.stop(false);
                player.release();
                player = null;
            }

            TrackChooser trackSelector = new TrackChooser(appContext);
            player = PlayerFactory.newPlayer(appContext, new RendererProvider(appContext), trackSelector, new BufferControl());
            DataSourceProvider dataSourceFactory = new DataSourceProvider(appContext, PlayerUtil.buildUserAgent(appContext, "TikTok"));
            UriMediaSource videoSource = new UriMediaSource.Factory(dataSourceFactory).createSource(Uri.parse(videoModel.uri));
            player.prepare(videoSource);
            // The PlayerView draws the video and is bound before playback starts.
            playerView.setPlayer(player);
            player.setPlayWhenReady(true);
            player.setPlaybackSettings(playbackParams);
            player.seekTo(playbackPosition);
            // 0: no repeat
            player.setRepeatMode(0);
            player.addListener(new BgServicePlayerListener(this));
            playerView.setClickable(true);

            // The mute icon reflects the current music-stream volume, which other apps may have
            // changed.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                muteButton.setImageResource(R.drawable.ic_volume_off_white);
            } else {
                muteButton.setImageResource(R.drawable.ic_volume_up_white);
            }
        }
        return START_STICKY;
    }

    /**
     * Replaces the static appContext with the caller's context and returns instance, creating and
     * caching one with new when none is set.
     */
    public static BgService getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new BgService();
        }
        return instance;
    }

    /**
     * All seven controls are hidden and any pending delayed hide is cancelled.
     */
    public final void hideControls() {
        hideView(muteButton);
        hideView(closeButton);
        hideView(reverseButton);
        hideView(playButton);
        hideView(pauseButton);
        hideView(forwardButton);
        hideView(changeScreenButton);
        controlsVisible = false;
        handler.removeCallbacks(hideControlsTask);
    }

    public final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivReverse:
                // Moves back 10 seconds: at 25000 ms it seeks to 15000 ms. Forward below adds the
                // same amount.
                player.seekTo(player.getCurrentPosition() - 10000);
                break;

            case R.id.ivPlay:
                // The button images swap only when the play state actually changes.
                if (!player.isPlaying()) {
                    player.setPlayWhenReady(true);
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ivPause:
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ivForward:
                player.seekTo(player.getCurrentPosition() + 10000);
                break;

            case R.id.ivMutePlayer:
                // Muting sets the music stream to 0. Unmuting restores the saved volume, or 100
                // when the saved value is 0; flags 0 show no system volume UI.
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    muteButton.setImageResource(R.drawable.ic_volume_off_white);
                } else {

                    muteButton.setImageResource(R.drawable.ic_volume_up_white);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppSettings.get(getApplicationContext()).getSavedVolume() == 0 ?
                            100 : AppSettings.get(getApplicationContext()).getSavedVolume(), 0);
                }
                break;

            case R.id.ivChangeScreen:
                // Switches between the two sizes: at 1080×780 it goes to 810×585 and back. The
                // static mode carries the choice to the next onCreate.
                if (AppLinks.screenMode == 0) {
                    changeScreenButton.setImageResource(R.drawable.ic_full);
                    currentWidth = originalWidth - (originalWidth / 4);
                    currentHeight = originalHeight - (originalHeight / 4);
                    AppLinks.screenMode = 1;
                } else {
                    changeScreenButton.setImageResource(R.drawable.ic_collapse);
                    currentWidth = originalWidth;
                    currentHeight = originalHeight;
                    AppLinks.screenMode = 0;
                }
                layoutParams.width = currentWidth;
                layoutParams.height = currentHeight;
                // Applies the new size to the popup that is already attached.
                windowManager.updateViewLayout(popupLayout, layoutParams);
                break;

            case R.id.ivClosePopup:
                // onDestroy is called directly: it releases the player, removes the attached
                // popup and calls stopSelf.
                onDestroy();
                break;
        }
    }
}
