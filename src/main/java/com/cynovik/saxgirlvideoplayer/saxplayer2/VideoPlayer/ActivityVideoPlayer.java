/*
 * Runs full-screen playback of one entry of a serialized VideoModel list that the launching intent
 * passes in its "Bundle" extra, starting at the "position" extra. onCreate binds the views, adds
 * the video to the History table when it is absent, reads brightness and speed from AppSettings
 * and then calls preparePlayer. Next, previous and list selection change currentIndex and
 * playbackPosition, then rebuild the player through loadCurrentVideo or preparePlayer. Drags on
 * the player view seek, or change stream volume on the right half and window brightness on the
 * left half, and controlsLocked blocks gestures and back. Exits through onBackPressed save the
 * current position with HistoryRepository.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer;

import dialog.PlaybackHost;
import dialog.ResumeDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.MusicPlayService.VideoMusicPlayInBg;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.VideoBackService.BgService;

import app.video.ServiceUtils;
import util.VideoSelectListener;

import app.videoplayer.ControlsShowListener;
import app.videoplayer.ProgressTickTask;
import app.videoplayer.PrimaryClickListener;
import app.videoplayer.SecondaryClickListener;
import app.videoplayer.VideoListAdapter;
import app.videoplayer.VideoPlaybackCallback;
import app.videoplayer.VideoPlaybackListener;
import app.videoplayer.VideoTouchListener;

import equalizer.EqualizerDialog;
import f.h_2;
import f6.k_2;
import history.HistoryDatabase;
import history.HistoryRepository;
import i6.s_2;
import m.o0_2;
import s5.d0_2;
import s5.l0_2;
import settings.AppSettings;
import u4.b1_2;
import u4.d1_2;
import u4.e1_2;
import u4.h0_2;
import u4.j0_2;
import u4.k0_2;
import u4.n1_2;
import u4.p1_2;
import u4.s0_2;

import model.VideoModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityVideoPlayer extends h_2 implements View.OnClickListener, PlaybackHost, e1_2.a_2 {

    public String logTag =  "VideoPlayer";
    /**
     * timerBox is the sleep-timer panel that ControlsHost fades in; the brightness, volume and
     * fast-forward boxes are the overlays that onScroll shows while a drag is in progress.
     */
    public LinearLayout timerBox, brightnessBox, volumeBox, fastForwardBox;
    public TextView timerOffText, timer15View, timer30View,timer45View,timer60View,timerCountdownText;

    /**
     * Length in minutes of the sleep timer last chosen, with 0 meaning none. onTimerSet compares
     * against it, so picking the same length twice leaves the running countdown alone.
     */
    public int timerMinutes = 0;
    public ImageView moreButton, repeatButton, volumeIcon, backButton, cropButton, lockButton, unlockButton, equalizerButton, nextButton,
    prevButton, nightModeButton, playBackgroundButton, musicPlayButton, listVideosButton, rewindButton,forwardButton,rotateButton,muteButton;
    /**
     * Built from playbackSpeed with a second argument of 1.0F and passed to every new player.
     * applySpeed replaces it, so a rebuilt player keeps the chosen speed.
     */
    public b1_2 playbackParams;
    public Activity activityContext;
    public HistoryRepository historyRepository;
    /**
     * Real display size, read once in onCreate and reused after every rotation to derive
     * screenWidth.
     */
    public DisplayMetrics displayMetrics;
    /**
     * Created by preparePlayer in onCreate and replaced on every video switch. Most click handlers
     * use it without a null check.
     */
    public n1_2 player;
    public PlayerView playerView;
    public AudioManager audioManager;
    /**
     * Maximum index of STREAM_MUSIC; the volume drag scales its percentage by this and clamps to
     * it.
     */
    public int maxVolume;
    public WindowManager.LayoutParams windowParams;
    public HistoryDatabase historyDbHelper;
    public TextView brightnessText, speedText, fastForwardText, fastForwardAllText, fastForwardTargetText,
            volumeText, speedDialogText, titleText;

    /**
     * Replaced in onCreate by the list from the intent; videoCount and every currentIndex lookup
     * depend on it.
     */
    public ArrayList<VideoModel> videoList =new ArrayList<>();
    /**
     * Its class is the service started by launchBackgroundPlay, and the instance is the one
     * stopped there when already running.
     */
    public BgService bgService;
    public VideoMusicPlayInBg musicService;
    /**
     * Set by the lock button. While true, onScroll and onDoubleTap return at once and
     * onBackPressed does nothing; showControls clears it.
     */
    public boolean controlsLocked = false;
    /**
     * playbackSpeed is a multiplier such as 1.25, shown as "1.25X". initialBrightness is the
     * stored LAST_BRIGHTNESS (0.5 by default) that preparePlayer writes into the window.
     */
    public float playbackSpeed, initialBrightness;
    /**
     * resizeMode mirrors the player view's current mode so the crop button can step FIT to FILL to
     * ZOOM and back to FIT. screenWidth divides touches into left and right halves. videoCount is
     * fixed in onCreate from the list size.
     */
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM, screenWidth, currentIndex, videoCount;
    public VideoListAdapter videoListAdapter;
    public RecyclerView videoRecycler;
    /**
     * Speed times 100 as an integer, so 1.25 is held as 125; the speed dialog seeds it from the
     * stored speed.
     */
    public AtomicInteger speedFactor;
    /**
     * Runs ProgressTickTask every 60 seconds on the Timer's own thread, not the UI thread.
     */
    public Timer tickTimer;
    public int tickCount = 0;

    /**
     * Request codes that let onActivityResult tell which launch to retry after the
     * overlay-permission screen returns.
     */
    public int overlayRequestCode = 1234, musicOverlayRequestCode = 1235;
    // Variables for gesture state
    public float savedBrightness = -1.0F;
    /**
     * Volume counterpart of savedBrightness: -1 until the first right-half vertical drag, then the
     * fixed base that every later volume drag adds to.
     */
    public int savedVolume = -1;
    // Countdown timer for sleep timer
    public CountDownTimer sleepTimer;

    /**
     * Positive-button action of showPermissionDialog. It opens the overlay-permission screen with
     * request code 2084, which onActivityResult does not compare against, so returning from there
     * starts neither background mode.
     */
    public void openOverlaySettings(DialogInterface dialog) {
        dialog.cancel();
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
        }
        startActivityForResult(intent, 2084);
    }

    /**
     * screenWidth splits the screen into left and right halves for gestures and also sizes the
     * title. displayMetrics is read once in onCreate, so the width is its short side in portrait
     * and its long side in landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Determine screen width based on orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // For example, metrics of 1080 by 2340 give screenWidth 1080 in portrait, so the title
            // becomes 1080 / 7 = 154 px wide, and 2340 in landscape, where the title takes the
            // full width.
            screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setPortraitTitleWidth();
        } else {
            screenWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setFullWidthTitle();
        }
        // Adjust title width based on current orientation
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullWidthTitle();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitTitleWidth();
        }
    }

    /**
     * Rebuilds the player for videoList[currentIndex] and starts at playbackPosition. Callers must
     * set currentIndex and playbackPosition first. The old player is released. Unlike
     * preparePlayer, it leaves window brightness untouched.
     */
    public void loadCurrentVideo() {
        player.v(false);
        player.l();
        player = e4.a_2.m(activityContext, new j0_2(getBaseContext()), new f6.f_2(), new h0_2());
        player.D0(this);
        final s_2 factory = new s_2(this);
        // The source comes from the uri string of videoList[currentIndex], so currentIndex must
        // lie in 0..size-1 or get throws IndexOutOfBoundsException.
        d0_2 mediaSource = new d0_2.b_2(factory, new a5.f_2()).a(Uri.parse(videoList.get(currentIndex).uri));
        player.o(mediaSource);
        player.j();
        playerView.setPlayer(player);
        player.o0(true);
        // playbackPosition is whatever the caller left; onClick sets it to 0 when
        // HistoryRepository has no saved position for the video.
        player.a(playbackPosition);
        player.p(playbackParams);
        speedText.setText(String.format("%sX", playbackSpeed));
        // The title is refreshed here because the player view and text otherwise keep showing the
        // previous entry.
        titleText.setText(videoList.get(currentIndex).displayName);
    }

    /**
     * Start position in milliseconds for the next player that is built. Next, previous and list
     * selection set it to 0 for a video that starts fresh.
     */
    public long playbackPosition = 0L;

    /**
     * Builds a player for videoList[currentIndex] at playbackPosition. It is used in onCreate and
     * on list selection, and it also writes initialBrightness into the window. That value is read
     * only in onCreate, so choosing from the list restores that brightness and drops any change
     * made since by dragging.
     */
    public final void preparePlayer() {
        windowParams = getWindow().getAttributes();
        windowParams.screenBrightness = initialBrightness;
        getWindow().setAttributes(windowParams);

        player = e4.a_2.m(activityContext, new j0_2(getBaseContext()), new f6.f_2(), new h0_2());
        player.D0(this);
        final s_2 factory = new s_2(this);
        d0_2 mediaSource = new d0_2.b_2(factory, new a5.f_2()).a(Uri.parse(videoList.get(currentIndex).uri));
        player.o(mediaSource);
        player.j();
        playerView.setPlayer(player);
        player.o0(true);
        player.p(playbackParams);
        player.a(playbackPosition);
        // Setting the title is wrapped so that any exception here is swallowed after the player
        // has already been started.
        try {
            titleText.setText(videoList.get(currentIndex).displayName);
        } catch (Exception ignored) {
        }
    }

    /**
     * The e1_2.a_2 callbacks that have no work of their own pass their arguments on to a d1_2
     * static method with this activity as first argument. Only g and n have bodies of their own.
     */
    @Override
    public void C(boolean playWhenReady, int reason) {
        d1_2.d(this, playWhenReady, reason);
    }

    @Override
    public void g(boolean playWhenReady, int playbackState) {
        // At STATE_ENDED, showControls runs first. That clears controlsLocked, so the
        // onBackPressed call below is not ignored. Then the position is saved and the four control
        // panels are hidden.
        if (playbackState == n1_2.STATE_ENDED) {
            showControls();
            historyRepository.savePosition(videoList.get(currentIndex).videoId, String.valueOf(player == null ? "0" : player.Q0()));
            ((LinearLayout) findViewById(R.id.bottom_control)).setVisibility(View.INVISIBLE);
            ((LinearLayout) findViewById(R.id.center_left_control)).setVisibility(View.INVISIBLE);
            ((LinearLayout) findViewById(R.id.top_control)).setVisibility(View.INVISIBLE);
            ((LinearLayout) findViewById(R.id.center_right_control)).setVisibility(View.INVISIBLE);
            // Both branches leave through onBackPressed; the size check only decides whether the
            // queue-end toast appears first.
            if (currentIndex >= videoList.size()){
                Toast.makeText(bgService, "No More Videos In Queue", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }else{
                onBackPressed();
            }

        }
    }

    @Override
    public void r(s0_2 mediaItem, int reason) {
        d1_2.c(this, mediaItem, reason);
    }

    @Override
    public void q(boolean isLoading) {
        d1_2.a(this, isLoading);
    }

    @Override
    public void f(int repeatMode) {
        d1_2.g(this, repeatMode);
    }

    @Override
    public void I(boolean shuffleModeEnabled) {
        d1_2.m(this, shuffleModeEnabled);
    }

    @Override
    public void h(int reason) {
        d1_2.j(this, reason);
    }

    @Override
    public void m(int reason) {
        d1_2.k(this, reason);
    }

    @Override
    public void S(boolean isPlaying) {
        d1_2.b(this, isPlaying);
    }

    @Override
    public void K(b1_2 playbackParameters) {
        d1_2.e(this, playbackParameters);
    }

    @Override
    public void c() {
        d1_2.l(this);
    }

    @Override
    public void B(int state) {
        d1_2.f(this, state);
    }

    @Override
    public void x(p1_2 timeline, int reason) {
        d1_2.n(this, timeline, reason);
    }

    /**
     * On a player error the activity logs it, shows a toast and leaves through onBackPressed,
     * which has no effect while the controls are locked.
     */
    @Override
    public void n(k0_2 error) {
        Log.e(logTag, "onPlayerError: ", error);
        Toast.makeText(activityContext, "Video not supported", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void F(l0_2 trackGroups, k_2 trackSelections) {
        d1_2.o(this, trackGroups, trackSelections);
    }

    /**
     * Funnel for leaving the screen: the back button, playback end, errors, the sleep timer and
     * both background launches all call it. While controlsLocked is set, it ignores the press
     * entirely.
     */
    @Override
    public void onBackPressed() {
        if (!controlsLocked) {
            // The position is stored as a string: the value from Q0, or "0" when there is no
            // player. It is saved before l() is called and before g.a() runs last.
            historyRepository.savePosition(videoList.get(currentIndex).videoId, String.valueOf(player == null ? "0" : player.Q0()));
            if (player != null) {
                player.l();
            }
            setResult(RESULT_OK);
            g.a();
        }
    }

    /**
     * Undoes the lock: it clears controlsLocked and shows the four panels again. g and onPause
     * call it too, so a locked state never outlasts a pause.
     */
    public final void showControls() {
        controlsLocked = false;
        ((LinearLayout) findViewById(R.id.bottom_control)).setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.center_left_control)).setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.top_control)).setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.center_right_control)).setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // One handler serves every control registered with this activity; each branch compares the
        // view by identity.
        if (view == backButton) {
            onBackPressed();
        } else if (view == lockButton) {
            // Only the panels are hidden; touches still reach the gesture detector, but onScroll
            // and onDoubleTap return early while the flag is set.
            controlsLocked = true;
            ((LinearLayout) findViewById(R.id.bottom_control)).setVisibility(View.INVISIBLE);
            ((LinearLayout) findViewById(R.id.center_left_control)).setVisibility(View.INVISIBLE);
            ((LinearLayout) findViewById(R.id.top_control)).setVisibility(View.INVISIBLE);
            ((LinearLayout) findViewById(R.id.center_right_control)).setVisibility(View.INVISIBLE);
            unlockButton.setVisibility(View.VISIBLE);

        } else if (view == nextButton) {
            // The current position is saved before the index moves. With videoCount 3 and
            // currentIndex 2, the index becomes 3, which fails the bound check, so the activity
            // finishes without loading anything.
            historyRepository.savePosition(videoList.get(currentIndex).videoId, String.valueOf(player.Q0()));
            currentIndex++;
            if (currentIndex < videoCount) {
                if (player != null) {
                    player.v(false);
                }
                // With a saved position, a ResumeDialog takes over and receives a
                // VideoPlaybackCallback. Without one, playback starts at 0 straight away.
                if (historyRepository.hasSavedPosition(videoList.get(currentIndex).videoId)) {
                    ResumeDialog dialog = new ResumeDialog(activityContext,videoList.get(currentIndex).title, new VideoPlaybackCallback(this));
                    dialog.show();
                } else {
                    playbackPosition = 0;
                    loadCurrentVideo();
                }
            } else {
                player.v(false);
                finish();
            }


        } else if (view == prevButton) {
            historyRepository.savePosition(videoList.get(currentIndex).videoId, String.valueOf(player.Q0()));
            // At index 0 the index drops to -1 and is clamped back to 0, so previous on the first
            // video reloads that same video, or shows its resume dialog.
            currentIndex--;
            if (player != null) {
                player.v(false);
            }
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            if (historyRepository.hasSavedPosition(videoList.get(currentIndex).videoId)) {
                // This branch passes a VideoPlaybackListener to the ResumeDialog, where the next
                // branch passes a VideoPlaybackCallback.
                ResumeDialog dialog = new ResumeDialog(activityContext,videoList.get(currentIndex).title, new VideoPlaybackListener(this));
                dialog.show();
            } else {
                playbackPosition = 0;
                loadCurrentVideo();
            }
        } else if (view == unlockButton) {
            showControls();
        } else if (view == cropButton) {
            // Each press moves to the next mode in the cycle FIT, FILL, ZOOM and back to FIT, and
            // sets the icon for that mode. onCreate starts the cycle at FIT.
            if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                cropButton.setImageResource(R.drawable.ic_fit);
            } else if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                cropButton.setImageResource(R.drawable.ic_zoom);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
            } else if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                cropButton.setImageResource(R.drawable.ic_full);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
            }
        } else if (view == speedText) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_playback);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton speedDownButton = dialog.findViewById(R.id.sdown);
            ImageButton speedUpButton = dialog.findViewById(R.id.sup);
            // speedDialogText is assigned only here, and applySpeed writes to it, so applySpeed
            // must not run before this dialog has been opened.
            speedDialogText = dialog.findViewById(R.id.dspeed);
            // The stored speed is scaled to an integer factor, so 1.5 becomes 150, which is the
            // number the dialog shows.
            speedFactor = new AtomicInteger((int) (AppSettings.get(this).getSpeed() * 100));
            speedDialogText.setText(Integer.toString(speedFactor.get()));
            speedDownButton.setOnClickListener(new PrimaryClickListener(this));
            speedUpButton.setOnClickListener(new SecondaryClickListener(this));
            dialog.show();

        } else if (view == repeatButton) {
            // The repeat-one flag lives in AppSettings, so it outlasts this activity and onResume
            // reapplies it. Turning it off passes 0 to B0 and makes next and previous white and
            // clickable again.
            if (AppSettings.get(getApplicationContext()).isRepeatOne()) {
                repeatButton.setImageResource(R.drawable.ic_repeat);
                player.B0(0);
                nextButton.setColorFilter(getResources().getColor(R.color.white));
                prevButton.setColorFilter(getResources().getColor(R.color.white));
                nextButton.setClickable(true);
                prevButton.setClickable(true);
                AppSettings.get(getApplicationContext()).setRepeatOne(false);
            } else {
                showRepeatOne();
                AppSettings.get(getApplicationContext()).setRepeatOne(true);
            }
        } else if (view == rotateButton) {
            // This replaces the SCREEN_ORIENTATION_SENSOR request from onCreate, so after a press
            // rotation stays within the chosen orientation family.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Switch to landscape mode
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                // Switch to portrait mode
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else if (view == equalizerButton) {
            final int sessionId = player.y;
            Log.e(logTag, sessionId + "");
            // A value of 0 from player.y gets a "No Sound" toast instead of the equalizer.
            if (sessionId == 0) {
                Toast.makeText(this, "No Sound", Toast.LENGTH_SHORT).show();
            } else {
                // The static colours are assigned before the dialog is built, so the new
                // EqualizerDialog can read them.
                EqualizerDialog.themeColor = a0.a_2.a(this, R.color.equalizerTheme);
                EqualizerDialog.textColor = a0.a_2.a(this, R.color.white);
                a0.a_2.a(this, R.color.playingCardColor);
                a0.a_2.a(this, R.color.primaryDarkColor);
                EqualizerDialog.titleColor = a0.a_2.a(this, R.color.white);
                final Bundle bundle = new Bundle();
                final EqualizerDialog equalizerDialog = new EqualizerDialog();

                equalizerDialog.audioSessionId = sessionId;
                equalizerDialog.c0(bundle);
                equalizerDialog.n0(this.w(), "eq");
            }
        } else if (view == muteButton) {
            // A nonzero volume is set to 0 and the icon is tinted red. From 0, it restores the
            // stored volume, or passes 100 when the stored value is 0.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                muteButton.setColorFilter(getResources().getColor(R.color.red));
            } else {
                muteButton.setColorFilter(getResources().getColor(R.color.white));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppSettings.get(getApplicationContext()).getSavedVolume() == 0 ? 100 : AppSettings.get(getApplicationContext()).getSavedVolume(), 0);
            }
        } else if (view == listVideosButton) {
            // A fresh adapter is built on every press so it gets the current currentIndex;
            // onSingleTapUp hides the list again.
            setupVideoList();
            videoRecycler.setVisibility(View.VISIBLE);

        } else if (view == moreButton) {
            o0_2 popup = new o0_2(activityContext, moreButton);
            k.f_2 inflater = new k.f_2(popup.a);
            inflater.inflate(R.menu.other_option, popup.b);
            popup.e = new o0_2.a_2() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Both menu items only consume the click; any other item returns false.
                    if (item.getItemId() == R.id.recentVideos) {

                        return true;
                    } else if (item.getItemId() == R.id.setting) {

                        return true;
                    } else {
                        return false;
                    }
                }
            };

            // Show the popup menu.
            if (!popup.d.f()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        } else if (view == playBackgroundButton) {
            // On API 23 and above without overlay permission, the permission screen opens first
            // and onActivityResult retries the launch with overlayRequestCode. Below API 23 the
            // launch runs directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), overlayRequestCode);
                } else {
                    launchBackgroundPlay();
                }
            } else {
                launchBackgroundPlay();
            }

        } else if (view == musicPlayButton) {
            // Same flow as the background button, but it uses musicOverlayRequestCode, so the
            // retry in onActivityResult starts music play.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), musicOverlayRequestCode);
                } else {
                    launchMusicPlay();
                }
            } else {
                launchMusicPlay();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the full-screen flag is set at
        // the same stage.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        videoRecycler = findViewById(R.id.rcvVideos);
        playerView = findViewById(R.id.player_view);
        equalizerButton = findViewById(R.id.equalizer);
        titleText = findViewById(R.id.title);
        rotateButton = findViewById(R.id.rotate);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        cropButton = findViewById(R.id.exo_crop);
        backButton = findViewById(R.id.back);
        speedText = findViewById(R.id.pspeed);
        repeatButton = findViewById(R.id.repeat);
        nextButton = findViewById(R.id.next);
        prevButton = findViewById(R.id.prev);
        volumeIcon = findViewById(R.id.app_video_volume_icon);
        ImageView brightnessIcon = findViewById(R.id.app_video_brightness_icon);
        brightnessText = findViewById(R.id.app_video_brightness);
        fastForwardText = findViewById(R.id.app_video_fastForward);
        fastForwardAllText = findViewById(R.id.app_video_fastForward_all);
        fastForwardTargetText = findViewById(R.id.app_video_fastForward_target);
        volumeText = findViewById(R.id.app_video_volume);
        brightnessBox = findViewById(R.id.app_video_brightness_box);
        fastForwardBox = findViewById(R.id.app_video_fastForward_box);
        volumeBox = findViewById(R.id.app_video_volume_box);
        rewindButton = findViewById(R.id.exo_rew);
        forwardButton = findViewById(R.id.exo_ffwd);
        muteButton = findViewById(R.id.ivMute);
        muteButton.setOnClickListener(this);
        listVideosButton = findViewById(R.id.ivListVideos);
        listVideosButton.setOnClickListener(this);
        moreButton = findViewById(R.id.ivMore);
        moreButton.setOnClickListener(this);

        nightModeButton = findViewById(R.id.ivNightMode);
        // The night-mode button is the only control here with a listener other than this activity:
        // ControlsHost, which fades in the timer panel.
        nightModeButton.setOnClickListener(new ControlsHost());

        timerBox = findViewById(R.id.llTimer);
        timerOffText = findViewById(R.id.tvTimerOff);
        timer15View = findViewById(R.id.timerMin15);
        timer30View = findViewById(R.id.timerMin30);
        timer45View = findViewById(R.id.timerMin45);
        timer60View = findViewById(R.id.timerMin60);
        timerCountdownText = findViewById(R.id.tvTimer);
        // The countdown stays hidden until the first tick of a sleep timer.
        timerCountdownText.setVisibility(View.GONE);

        playBackgroundButton = findViewById(R.id.ivPlayBackground);
        playBackgroundButton.setOnClickListener(this);
        musicPlayButton = findViewById(R.id.ivMusicPlay);
        musicPlayButton.setOnClickListener(this);


        activityContext = this;
        historyDbHelper = new HistoryDatabase(activityContext);
        historyRepository = new HistoryRepository(activityContext);
        bgService = BgService.getInstance(activityContext);
        // The music service's static context and shared instance are set up here. The instance is
        // created only when none exists yet, so later launches reuse it.
        VideoMusicPlayInBg.appContext = activityContext;
        if (VideoMusicPlayInBg.serviceInstance == null) {
            VideoMusicPlayInBg.serviceInstance = new VideoMusicPlayInBg();
        }
        musicService = VideoMusicPlayInBg.serviceInstance;
        // A music service that is already running gets the STOP_FOREGROUND action before video
        // playback starts.
        if (ServiceUtils.isServiceRunning(activityContext, musicService.getClass())) {
            Intent stopIntent = new Intent(activityContext, VideoMusicPlayInBg.class);
            stopIntent.setAction("STOP_FOREGROUND");
            startService(stopIntent);
        }
        // The intent must carry a "Bundle" extra that holds "videos", and the index must be valid,
        // because the list is read at once. A missing position defaults to 0.
        currentIndex = getIntent().getIntExtra("position", 0);
        videoList = (ArrayList<VideoModel>) getIntent().getBundleExtra("Bundle").getSerializable("videos");
        // Add the video to the history table if it is not there yet
        VideoModel video = videoList.get(currentIndex);
        // The lookup by strVideoId decides the insert: a count of 0 adds a row with every
        // VideoModel field, and an insert failure is only logged.
        Cursor cursor = historyDbHelper.getReadableDatabase()
                .rawQuery("select * from History where strVideoId=?", new String[]{video.videoId}, null);
        int count = cursor.getCount();
        cursor.close();
        if (count <= 0) {
            SQLiteDatabase writableDatabase = historyDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("strVideoId", video.videoId);
            values.put("strFolderName", video.folderName);
            values.put("strTumbPath", video.thumbPath);
            values.put("strDisplayName", video.displayName);
            values.put("strSize", video.size);
            values.put("strDuration", video.duration);
            values.put("strDateModification", video.dateModified);
            values.put("strTitle", video.title);
            values.put("strVideoUri", video.uri);
            values.put("strResolution", video.resolution);
            values.put("strOrientation", Integer.valueOf(video.orientation));
            try {
                writableDatabase.insert("History", null, values);
            } catch (Exception e) {
                Log.e("SetVideoHistory", "setVideoInHistory: ", e);
                new RuntimeException("Database DataInsert Exception ", e);
            }
        }
        // Fixed here; the next button compares against this count, not against the list's live
        // size.
        videoCount = videoList.size();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Playback starts in FIT, and resizeMode and the icon are set to match so the crop cycle
        // continues from FIT.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        cropButton.setImageResource(R.drawable.ic_full);
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        AppSettings.get(this);
        Context settingsContext = AppSettings.context;
        // AppSettings.get(this) runs first; when AppSettings.context is still null, brightness
        // falls back to 0.5.
        initialBrightness = settingsContext != null
                ? settingsContext.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE).getFloat("LAST_BRIGHTNESS", 0.5F)
                : 0.5F;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The stored speed builds the playback parameters and the label, and it is written
        // straight back to AppSettings.
        playbackSpeed = AppSettings.get(this).getSpeed();
        playbackParams = new b1_2(playbackSpeed, 1.0F);
        speedText.setText(String.format("%sX", playbackSpeed));
        AppSettings.get(getApplicationContext()).saveSpeed(playbackSpeed);
        displayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display size, which screenWidth is derived
        // from.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Calculate maximum volume based on stream volume of music stream
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Initialize player with video path and settings
        preparePlayer();
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        speedText.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        equalizerButton.setOnClickListener(this);
        speedText.setText(String.format("%sX", playbackSpeed));
        // Determine screen width based on orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setPortraitTitleWidth();
        } else {
            screenWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setFullWidthTitle();
        }
        if (videoList != null) {
            titleText.setText(videoList.get(currentIndex).displayName);
        } else {
            // Without a list, the title comes from the intent data: the last path segment for file
            // URIs, the _display_name column for content URIs, and an empty string otherwise.
            String scheme = getIntent().getData().getScheme();
            String name;
            if (scheme.equals(ContentResolver.SCHEME_FILE)) {
                name = getIntent().getData().getLastPathSegment();
            } else if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                Cursor contentCursor = getContentResolver().query(getIntent().getData(), null, null, null, null);
                if (contentCursor != null && contentCursor.moveToFirst()) {
                    name = contentCursor.getString(contentCursor.getColumnIndex("_display_name"));
                } else {
                    name = "";
                }
            } else {
                name = "";
            }
            titleText.setText(name);
        }
        player.D0(this);
        // detector for controlling gestures
        GestureDetector detector = new GestureDetector(this, new GestureListener());
        // listener for double tap
        detector.setOnDoubleTapListener(new DoubleTapListener());
        // Set up video view
        playerView.setClickable(true);
        // The touch listener receives the detector, which routes drags to GestureListener and
        // double taps to DoubleTapListener.
        playerView.setOnTouchListener(new VideoTouchListener(this, detector));
        tickTimer = new Timer();
        // The first ProgressTickTask run comes after one minute, and then one runs every minute.
        tickTimer.scheduleAtFixedRate(new ProgressTickTask(this), 60 * 1000, 60 * 1000);
        // The mute icon starts red when the music stream is already at 0.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
            muteButton.setColorFilter(getResources().getColor(R.color.red));
        } else {
            muteButton.setColorFilter(getResources().getColor(R.color.white));
        }
        // The list gets its adapter in onCreate, so it can be shown later without a rebuild.
        setupVideoList();
    }

    /**
     * Creates a new adapter for videoList and currentIndex and puts it in a single-row horizontal
     * grid.
     */
    public final void setupVideoList() {
        if (videoListAdapter != null) videoListAdapter = null;
        videoListAdapter = new VideoListAdapter(activityContext, videoList, currentIndex, new VideoSelectListener() {
            @Override
            public void onVideoSelected(ArrayList<VideoModel> videoList, VideoModel video, int position) {
                // The position left is saved, and the picked video starts from 0.
                if (player != null) {
                    // The videoList used here is the callback's parameter, which shadows the
                    // field, and it is indexed with the old currentIndex to save the position left
                    // behind.
                    historyRepository.savePosition(videoList.get(currentIndex).videoId, String.valueOf(player.Q0()));
                    player.v(false);
                    player.l();
                }
                currentIndex = position;
                playbackPosition = 0;
                // The chosen video starts at 0 through preparePlayer, which also resets window
                // brightness to initialBrightness.
                preparePlayer();
            }

            @Override
            public void onVideoLongClick(ArrayList<VideoModel> videoList, VideoModel video, int position) {
            }

        });
        videoRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        videoRecycler.setAdapter(videoListAdapter);
    }

    /**
     * Handles drags on the player view. The first scroll event of each drag fixes its direction,
     * its screen half and its seek origin for the rest of that drag.
     */
    public class GestureListener implements GestureDetector.OnGestureListener {

        public boolean awaitingFirstScroll;
        public boolean horizontalScroll;
        public boolean rightHalfScroll;
        public long dragStartPosition;

        @Override
        public boolean onDown(MotionEvent e) {
            // Every new touch re-arms the first-scroll capture, so each drag decides its direction
            // anew.
            awaitingFirstScroll = true;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if (playerView.isActivated()) {
                    playerView.d();
                } else {
                    playerView.i(playerView.h());
                }
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap hides the timer panel and the video list; returning false leaves the
            // tap unconsumed.
            timerBox.setVisibility(View.GONE);
            videoRecycler.setVisibility(View.GONE);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (controlsLocked) return true;

            // Get x and y coordinates of gesture
            float startX = e1.getX();
            // Both distances are measured from the down event, so they are totals for the drag,
            // not per-event steps.
            float distY = e1.getY() - e2.getY();
            float distX = startX - e2.getX();

            if (awaitingFirstScroll) {
                // Direction comes from the first step's deltas, and a tie counts as horizontal.
                // For example, dx 3 and dy 3 means a seek drag.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // With screenWidth 1080, a drag that starts at x 600 is on the right half (600 >
                // 540) and controls volume.
                rightHalfScroll = startX > screenWidth / 2.0f;
                // Seeks are measured from the position when the drag began, as volume is from
                // savedVolume.
                dragStartPosition = player.Q0();
                awaitingFirstScroll = false;
            }
            // Calculate percentage scrolled horizontally or vertically
            float percentage;
            if (horizontalScroll) {
                // Dragging right gives a positive fraction of the view width. For example, 500 px
                // on a 2000 px wide view is 0.25.
                percentage = -distX / playerView.getWidth();
                long currentPosition = dragStartPosition;

                player.x();
                long maxDuration = player.c.m0();

                // The skip is at most 50 s, or the time left if that is shorter, times the
                // fraction. At 60000 ms of 600000 with 0.25 this gives 12500 ms and a target of
                // 72500, shown as "+12s", "01:12/" and "10:00". Backward drags use the same limit.
                long timeSkip = (long) (Math.min(50000L, maxDuration - currentPosition) * percentage);
                long targetPosition = currentPosition + timeSkip;
                // A target past the end is clamped to maxDuration. A target at or below 0 becomes
                // 0, and timeSkip becomes -currentPosition so the label shows the whole rewind.
                if (targetPosition > maxDuration) {
                    targetPosition = maxDuration;
                } else if (targetPosition <= 0) {
                    timeSkip = -currentPosition;
                    targetPosition = 0;
                }

                int dialogTime = (int) timeSkip / 1000;
                // A seek happens only for at least one whole second. A 900 ms skip truncates to 0,
                // so it neither seeks nor shows the box.
                if (dialogTime != 0) {
                    fastForwardBox.setVisibility(View.VISIBLE);
                    String seekTime = (dialogTime > 0 ? "+" : "") + dialogTime;
                    fastForwardText.setText(seekTime + "s");
                    fastForwardTargetText.setText(formatTime(targetPosition) + "/");
                    fastForwardAllText.setText(formatTime(maxDuration));
                    player.a(targetPosition);
                }
                // Horizontal drags return here, so the volume and brightness code below only runs
                // for vertical drags.
                return true;
            } else {
                // Dragging up gives a positive fraction of the view height.
                percentage = distY / playerView.getHeight();
            }
            // Check for locked controls and adjust settings accordingly
            if (!controlsLocked) {
                // Handle volume gesture
                if (rightHalfScroll) {
                    // The baseline is taken only while savedVolume is still -1, so later drags
                    // keep adding to this first reading.
                    if (savedVolume == -1) {
                        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (savedVolume < 0) savedVolume = 0;
                    }
                    // Calculate new volume level
                    int newVolume = (int) (percentage * maxVolume) + savedVolume;
                    // Keep volume level within limits
                    if (newVolume > maxVolume) newVolume = maxVolume;
                    else if (newVolume < 0) newVolume = 0;

                    // Set new volume level and display volume indicator
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                    // For example, 11 of 15 gives 73%; 0 gives the label "off" and the muted icon.
                    int volumePercent = (int) (newVolume * 1.0 / maxVolume * 100.0);
                    String volumeLabel = volumePercent + "%";
                    if (volumePercent == 0) {
                        volumeLabel = "off";
                        volumeIcon.setImageResource(R.drawable.ic_volume_off_white);
                    } else {
                        volumeIcon.setImageResource(R.drawable.ic_volume_up_white);
                    }

                    brightnessBox.setVisibility(View.GONE);
                    volumeBox.setVisibility(View.VISIBLE);
                    volumeText.setVisibility(View.VISIBLE);
                    volumeText.setText(volumeLabel);
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                        muteButton.setColorFilter(getResources().getColor(R.color.red));
                    } else {
                        muteButton.setColorFilter(getResources().getColor(R.color.white));
                    }
                    AppSettings.get(getApplicationContext());
                    // The stream's actual volume is written to LAST_VOLUME with commit, which
                    // writes synchronously on every scroll event.
                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    SharedPreferences.Editor editor = AppSettings.context
                            .getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE).edit();
                    editor.putInt("LAST_VOLUME", streamVolume);
                    editor.commit();

                }
                // Handle brightness gesture
                else {
                    // A window brightness of 0 or less means none was set, so the baseline becomes
                    // 0.5; a tiny positive value is raised to 0.01.
                    if (savedBrightness < 0) {
                        savedBrightness = getWindow().getAttributes().screenBrightness;
                        if (savedBrightness <= 0.00f) savedBrightness = 0.50f;
                        else if (savedBrightness < 0.01f) savedBrightness = 0.01f;
                    }

                    // Display brightness indicator and set new brightness level
                    brightnessBox.setVisibility(View.VISIBLE);
                    WindowManager.LayoutParams layout = getWindow().getAttributes();
                    // The drag fraction is added to the baseline: from 0.5, a 30% upward drag
                    // gives 0.8, shown as "80%". The result is clamped to 0.01..1.
                    layout.screenBrightness = savedBrightness + percentage;

                    // Keep brightness level within limits
                    if (layout.screenBrightness > 1f) layout.screenBrightness = 1f;
                    else if (layout.screenBrightness < 0.01f) layout.screenBrightness = 0.01f;
                    brightnessText.setText(((int) (layout.screenBrightness * 100)) + "%");

                    // Save new brightness level to settings

                    getWindow().setAttributes(layout);
                    AppSettings.get(getApplicationContext());
                    SharedPreferences.Editor editor = AppSettings.context
                            .getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE).edit();
                    // It is stored as LAST_BRIGHTNESS, which onCreate reads as initialBrightness
                    // the next time the activity starts.
                    editor.putFloat("LAST_BRIGHTNESS", layout.screenBrightness);
                    editor.commit();

                }
            }

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are only logged and not consumed.
            Log.e(logTag, "onFling: ");
            return false;
        }
    }

    public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap clicks the forward control on the right half and the rewind control on
            // the left half, using the same split as drags. While locked, it is consumed and does
            // nothing.
            if (controlsLocked) return true;
            boolean rightHalf = e.getX() > screenWidth / 2f;
            (rightHalf ? forwardButton : rewindButton).performClick();
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }
    }

    // Configure the display based on the screen orientation
    public final void setFullWidthTitle() {
        // The title takes the full screenWidth, so screenWidth must already be set for the current
        // orientation.
        ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
        layoutParams.width = screenWidth;
        titleText.setLayoutParams(layoutParams);
    }

    public final void setPortraitTitleWidth() {
        ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
        // Integer division: for example, 1080 / 7 gives 154 px.
        layoutParams.width = screenWidth / 7;
        titleText.setLayoutParams(layoutParams);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached. For example, 72500 gives
     * "01:12" and 3725000 gives "01:02:05". Hours do not wrap.
     */
    public final String formatTime(long timeInMillis) {
        int totalSeconds = (int) (timeInMillis / 1000L);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Above 100 the factor steps down by 10; at or below 100 it steps by 5. A step that lands
     * under 24 is undone, so 25 stays 25 and 110 becomes 100. applySpeed runs even when nothing
     * changed.
     */
    public final void decreaseSpeed(AtomicInteger factor) {
        if (factor.get() > 100) {
            factor.set(factor.get() - 10);
        } else {
            factor.set(factor.get() - 5);
            if (factor.get() < 24) {
                factor.set(factor.get() + 5);
            }
        }
        applySpeed(factor.get());
    }

    /**
     * Below 100 the factor steps up by 5; from 100 on it steps by 10. A result above 401 is
     * undone, so 400 stays 400 and 95 becomes 100.
     */
    public final void increaseSpeed(AtomicInteger factor) {
        if (factor.get() < 100) {
            factor.set(factor.get() + 5);
        } else {
            factor.set(factor.get() + 10);
            if (factor.get() > 401) {
                factor.set(factor.get() - 10);
            }
        }
        applySpeed(factor.get());
    }

    public final void applySpeed(int factor) {
        speedDialogText.setText(Integer.toString(factor));
        // For example, a factor of 125 gives 1.25 and the label "1.25X". The new parameters go to
        // the live player and the speed is persisted.
        playbackSpeed = factor / 100.0f;
        speedText.setText(String.format("%sX", playbackSpeed));
        playbackParams = new b1_2(playbackSpeed, 1f);
        player.p(playbackParams);
        AppSettings.get(getApplicationContext()).saveSpeed(playbackSpeed);

    }

    /**
     * A running background service is stopped first through the shared instance. Then the screen
     * is turned to portrait, and the current VideoModel and the value from Q0 are sent as
     * "videoModel" and "currentPosition".
     */
    public final void launchBackgroundPlay() {
        if (ServiceUtils.isServiceRunning(activityContext, bgService.getClass())) {
            bgService.onDestroy();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        Intent intent = new Intent(ActivityVideoPlayer.this, bgService.getClass());
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoModel", videoList.get(currentIndex));
        intent.putExtra("Bundle", bundle);
        intent.putExtra("currentPosition", player.Q0());
        startService(intent);
        // onBackPressed saves the position and closes the player screen, but only when the
        // controls are not locked.
        onBackPressed();
    }

    /**
     * A running background-video service and a running music service are both stopped first. The
     * music service then gets the whole list, the index and the position with START_FOREGROUND.
     */
    public void launchMusicPlay() {
        if (ServiceUtils.isServiceRunning(activityContext, bgService.getClass())) {
            bgService.onDestroy();
        }
        if (ServiceUtils.isServiceRunning(activityContext, musicService.getClass())) {
            musicService.onDestroy();
        }
        Intent intent = new Intent(ActivityVideoPlayer.this, musicService.getClass());
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoList", videoList);
        intent.putExtra("Bundle", bundle);
        intent.putExtra("videoPosition", currentIndex);
        intent.putExtra("currentPosition", player.Q0());
        intent.setAction("START_FOREGROUND");
        startService(intent);
        onBackPressed();
    }

    /**
     * Starts a sleep timer lasting timerMinutes minutes that closes the player when it ends.
     */
    public final void startSleepTimer() {
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }
        // Ticks come every second. With 2700000 ms left the text reads "00:45:00"; hours wrap at
        // 24.
        sleepTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(timerMinutes), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerCountdownText.setVisibility(View.VISIBLE);
                int seconds = (int) (millisUntilFinished / 1000L) % 60;
                int minutes = (int) (millisUntilFinished / 60000L % 60L);
                int hours = (int) (millisUntilFinished / 3600000L % 24L);
                timerCountdownText.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown text is hidden and the player leaves through
                // onBackPressed, which does nothing while the controls are locked.
                timerCountdownText.setVisibility(View.GONE);
                onBackPressed();
            }
        };
        sleepTimer.start();
    }

    public void onTimerSet(View view) {
        // All five labels are reset to white first, so only the chosen entry keeps the highlight
        // colour.
        timerOffText.setTextColor(getResources().getColor(R.color.white));
        timer15View.setTextColor(getResources().getColor(R.color.white));
        timer30View.setTextColor(getResources().getColor(R.color.white));
        timer45View.setTextColor(getResources().getColor(R.color.white));
        timer60View.setTextColor(getResources().getColor(R.color.white));
        switch (view.getId()) {
            case R.id.tvTimerOff:
                timerOffText.setTextColor(getResources().getColor(R.color.timerSetColor));

                // Off resets timerMinutes only when a timer exists; the panel is hidden either
                // way.
                if (sleepTimer != null) {
                    sleepTimer.cancel();
                    sleepTimer = null;
                    timerCountdownText.setVisibility(View.GONE);
                    timerMinutes = 0;
                }
                break;
            case R.id.timerMin15:
                timer15View.setTextColor(getResources().getColor(R.color.timerSetColor));

                // Choosing the length that is already running keeps the current countdown rather
                // than restarting it.
                if (timerMinutes != 15) {
                    timerMinutes = 15;
                    startSleepTimer();
                }
                break;
            case R.id.timerMin30:
                timer30View.setTextColor(getResources().getColor(R.color.timerSetColor));
                if (timerMinutes != 30) {
                    timerMinutes = 30;
                    startSleepTimer();
                }
                break;
            case R.id.timerMin45:
                timer45View.setTextColor(getResources().getColor(R.color.timerSetColor));
                if (timerMinutes != 45) {
                    timerMinutes = 45;
                    startSleepTimer();
                }
                break;
            case R.id.timerMin60:
                timer60View.setTextColor(getResources().getColor(R.color.timerSetColor));
                if (timerMinutes != 60) {
                    timerMinutes = 60;
                    startSleepTimer();
                }
                break;
        }
        timerBox.setVisibility(View.GONE);
    }

    /**
     * The night-mode button's click listener: fades the sleep-timer panel in. The panel becomes
     * visible when the fade starts (ControlsShowListener).
     */
    public class ControlsHost implements View.OnClickListener {
        public final ActivityVideoPlayer player = ActivityVideoPlayer.this;

        @Override
        public void onClick(View view) {
            // A 300 ms fade from transparent to opaque; ControlsShowListener handles the panel
            // when the fade starts.
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            animation.setAnimationListener(new ControlsShowListener(this));
            timerBox.startAnimation(animation);
        }
    }



    @Override
    public void finish() {
        super.finish();
        // finish also cancels tickTimer and drops it; the sleep timer is cancelled in onDestroy.
        if (player != null) {
            player.l();
        }
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // All three resources are handled here: the player, the minute ticker and any sleep timer.
        super.onDestroy();
        if (player != null) {
            player.l();
        }
        if (tickTimer != null) {
            tickTimer.cancel();
        }
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        // Unlocking before the pause means the activity comes back with its controls visible and
        // usable.
        if (controlsLocked) {
            showControls();
        }
        if (player.v0()) {
            player.o0(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A saved repeat-one flag gives the state that the repeat button's repeat-one branch sets.
        if (AppSettings.get(getApplicationContext()).isRepeatOne()) {
            showRepeatOne();
        }

    }

    /** Repeat-one: the player repeats the video, and next and previous are tinted and unclickable. */
    public final void showRepeatOne() {
        repeatButton.setImageResource(R.drawable.ic_repeatone);
        player.B0(1);
        nextButton.setColorFilter(getResources().getColor(R.color.repeatOnColor));
        prevButton.setColorFilter(getResources().getColor(R.color.repeatOnColor));
        prevButton.setClickable(false);
        nextButton.setClickable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the overlay-permission screen returns, the permission is checked again: if it is
        // granted the matching launch runs, and if not the permission dialog explains the need.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == overlayRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog();
                } else {
                    launchBackgroundPlay();
                }
            } else {
                launchBackgroundPlay();
            }
        } else if (requestCode == musicOverlayRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    showPermissionDialog();
                } else {
                    launchMusicPlay();
                }
            } else {
                launchMusicPlay();
            }
        }
    }

    /**
     * Shown when overlay permission is still missing. GO TO SETTINGS goes through
     * openOverlaySettings, and Cancel only closes the dialog.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Need Permissions");
        alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertDialogBuilder.setPositiveButton("GO TO SETTINGS", (dialog, which) -> openOverlaySettings(dialog));
        alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        alertDialogBuilder.show();
    }



}
