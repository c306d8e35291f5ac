/*
 * Drives the video player screen, the popup service and the music service under Robolectric,
 * feeding each VideoModel lists built from temporary files that the retriever reports as 60 s
 * long. The tests check the start position, speed, touches, buttons, notification actions, replay
 * at the end, releasing of players, and the error path for a file that does not exist. Helpers
 * build each start intent with the extras its component reads: "position", "currentPosition",
 * "videoPosition", and a "Bundle" holding "videos", "videoModel" or "videoList". They then idle
 * the main looper so that posted work has run before any assertion. A speed is saved in
 * AppSettings before a start, so the new player is expected to use it.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AppLinks;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.MusicPlayService.VideoMusicPlayInBg;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.VideoBackService.BgService;
import model.VideoModel;
import settings.AppSettings;
import u4.n1_2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The video player screen, the popup player and music play, each on the player with a 60 s video. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so file names
     * such as "a" can repeat across tests.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * A path inside the temporary folder that is never created; it drives every error path.
     */
    String missing;

    @Before
    public void setUp() {
        // The rule's root exists only once the rule has run, so this is set here and not in a
        // field initializer.
        missing = new File(dir.getRoot(), "gone.mp4").getPath();
        // screenMode is static, so it is reset before each test to keep one test's value from
        // reaching the next.
        AppLinks.screenMode = 0;
    }

    /** A video file of 60 s (as the platform's retriever reports it). */
    String file(String name) throws Exception {
        // newFile creates an empty file, and the shadow retriever is given its duration by path,
        // so the file needs no real video content.
        String path = dir.newFile(name + ".mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        return path;
    }

    static ArrayList<VideoModel> videos(String... paths) {
        ArrayList<VideoModel> list = new ArrayList<>();
        for (String path : paths) {
            VideoModel v = new VideoModel();
            // The chained assignment gives videoId, title and displayName the same file name, e.g.
            // "b.mp4", which the music notification later shows.
            v.videoId = v.title = v.displayName = new File(path).getName();
            v.uri = path;
            // The duration is a string in milliseconds, matching the 60000 given to the retriever.
            v.duration = "60000";
            list.add(v);
        }
        return list;
    }

    /**
     * This builds a Bundle wrapping one Serializable, the form that all three components receive
     * under the "Bundle" extra.
     */
    static Bundle bundle(String key, Serializable value) {
        Bundle b = new Bundle();
        b.putSerializable(key, value);
        return b;
    }

    static void idle() {
        // This runs every task due now on the paused main looper; delayed tasks wait until the
        // clock is advanced with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop polls up to 250 times at 20 ms, about 5 s, for a result produced off the main
        // thread; idling each round lets work posted back to the main looper run, and the final
        // assert fails the test if the result never appears.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The position is compared exactly, and the speed is compared with a float delta of 0, so no
     * rounding is allowed.
     */
    static void assertPlays(n1_2 player, String path, long position, float speed) {
        assertEquals(Uri.parse(path), player.source.uri);
        assertEquals(position, player.Q0());
        assertEquals(speed, player.parameters.a, 0f);
        assertTrue(player.x0());
    }

    ActivityVideoPlayer startScreen(int position, String... paths) {
        Intent intent = new Intent(app, ActivityVideoPlayer.class).putExtra("position", position)
                .putExtra("Bundle", bundle("videos", videos(paths)));
        // setup() takes the activity through create, start and resume before the looper is idled.
        ActivityVideoPlayer a = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        idle();
        return a;
    }

    ServiceController<BgService> startPopup(String path, long position) {
        Intent intent = new Intent(app, BgService.class).putExtra("currentPosition", position)
                .putExtra("Bundle", bundle("videoModel", videos(path).get(0)));
        // The first start uses startId 1; later starts in the tests pass 2 and above on the same
        // controller.
        ServiceController<BgService> c = Robolectric.buildService(BgService.class, intent).create().startCommand(0, 1);
        idle();
        return c;
    }

    ServiceController<VideoMusicPlayInBg> startMusic(int index, long position, String... paths) {
        Intent intent = new Intent(app, VideoMusicPlayInBg.class).setAction("START_FOREGROUND")
                .putExtra("videoPosition", index).putExtra("currentPosition", position)
                .putExtra("Bundle", bundle("videoList", videos(paths)));
        // The "START_FOREGROUND" action selects the start path, index picks the list entry, and
        // position is where playback begins.
        ServiceController<VideoMusicPlayInBg> c = Robolectric.buildService(VideoMusicPlayInBg.class, intent).create().startCommand(0, 1);
        idle();
        return c;
    }

    static void touch(View window, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // downTime and eventTime are both now and metaState is 0; dispatchTouchEvent sends the
        // event through the view's listeners as real input would.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void popupPlaysFromItsPositionWithItsControls() throws Exception {
        // The speed is saved before the start, so the 1.25 checked by assertPlays shows that the
        // new player read it.
        AppSettings.get(app).saveSpeed(1.25f);
        String path = file("a");
        ServiceController<BgService> c = startPopup(path, 45000);
        BgService s = c.get();
        assertPlays(s.player, path, 45000, 1.25f);

        // Touches on the video reach the window's drag listener: a drag moves the window; a tap
        // shows the controls, which hide after 3 s.
        touch(s.popupLayout, MotionEvent.ACTION_DOWN, 100, 100);
        // A move of 60 px right and 40 px down between down and up counts as a drag, so the
        // window's layout params change.
        touch(s.popupLayout, MotionEvent.ACTION_MOVE, 160, 140);
        touch(s.popupLayout, MotionEvent.ACTION_UP, 160, 140);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) s.popupLayout.getLayoutParams();
        assertEquals(60, params.x);
        assertEquals(50, params.y);
        // A movement of only 3 px by 2 px is treated as a tap, so the controls show.
        touch(s.popupLayout, MotionEvent.ACTION_DOWN, 100, 100);
        touch(s.popupLayout, MotionEvent.ACTION_UP, 103, 102);
        assertEquals(View.VISIBLE, s.pauseButton.getVisibility());
        assertEquals(View.GONE, s.playButton.getVisibility());
        // idleFor advances the looper's clock by 3 s, which runs the delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, s.pauseButton.getVisibility());

        // -/+10 s, pause and play.
        s.reverseButton.performClick();
        // 45000 − 10000 = 35000, and the forward click then returns to 45000.
        assertEquals(35000, s.player.getCurrentPosition());
        s.forwardButton.performClick();
        assertEquals(45000, s.player.getCurrentPosition());
        s.pauseButton.performClick();
        assertFalse(s.player.isPlaying());
        assertEquals(View.VISIBLE, s.playButton.getVisibility());
        s.playButton.performClick();
        assertTrue(s.player.isPlaying());

        // Mute and back to the saved volume (none saved: the maximum).
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        // Starting from 5 shows that unmuting does not return to the level before the mute.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        s.muteButton.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        s.muteButton.performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The size toggle shrinks the window by a quarter and back.
        s.changeScreenButton.performClick();
        // For example, originalWidth 400 gives 400 − 400 / 4 = 300; integer division rounds the
        // quarter down.
        assertEquals(s.originalWidth - s.originalWidth / 4, params.width);
        s.changeScreenButton.performClick();
        assertEquals(s.originalWidth, params.width);

        // Reaching the end (60 s) starts the video again from 0.
        s.forwardButton.performClick();
        // From 45 s, the two +10 s clicks reach 55 s and then 65 s, past the 60 s duration; idling
        // lets the end handling run.
        s.forwardButton.performClick();
        idle();
        assertEquals(0, s.player.getCurrentPosition());
        assertTrue(s.player.isPlaying());

        // A new start, and close, release the player also while it is paused.
        n1_2 paused = s.player;
        s.pauseButton.performClick();
        c.startCommand(0, 2);
        assertTrue(paused.released);
        // This pauses the new player, so that close is also taken from a paused state.
        s.pauseButton.performClick();
        s.closeButton.performClick();
        assertNull(s.player);
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void musicPlaysTheListWithNotificationActions() throws Exception {
        AppSettings.get(app).saveSpeed(0.75f);
        String[] paths = {file("a"), file("b"), file("c")};
        // Starts at index 1 of three paths ("b.mp4"), at 3000 ms.
        ServiceController<VideoMusicPlayInBg> c = startMusic(1, 3000, paths);
        VideoMusicPlayInBg s = c.get();
        assertPlays(s.player, paths[1], 3000, 0.75f);
        // The foreground notification appears asynchronously, so a single idle is not enough here.
        waitFor(() -> shadowOf(s).getLastForegroundNotification() != null);
        Notification n = shadowOf(s).getLastForegroundNotification();
        // contentView is a RemoteViews; apply inflates it into real views so that the title text
        // can be read.
        View shown = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("b.mp4", ((TextView) shown.findViewById(R.id.tvVideoName)).getText().toString());

        // The notification's actions.
        String[] actions = {"ACTION_PAUSE", "ACTION_PLAY", "ACTION_NEXT_PLAY", "ACTION_NEXT_PLAY", "ACTION_PREV_PLAY",
                "ACTION_PAUSE", "ACTION_NEXT_PLAY", "ACTION_PAUSE", "STOP_FOREGROUND"};
        // The steps run pause, play, next (b to c), next (c wraps to a), previous (a wraps to c),
        // pause, next while paused, pause, and finally stop. startId i + 2 continues after the
        // first start's 1.
        for (int i = 0; i < actions.length; i++) {
            n1_2 old = s.player;
            // withIntent replaces the controller's intent, so that startCommand delivers the new
            // action.
            c.withIntent(new Intent(app, VideoMusicPlayInBg.class).setAction(actions[i])).startCommand(0, i + 2);
            idle();
            // A player that is replaced or stopped is released, also when it was paused.
            if (s.player != old) assertTrue(old.released);
            // ivPlay is expected visible after the pause and gone after the play; the first
            // notification's contentView is inflated again each time.
            if (i < 2) assertEquals(i == 0 ? View.VISIBLE : View.GONE,
                    n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.ivPlay).getVisibility());
            if (i == 0) assertFalse(s.player.v0());
            if (i == 1) assertTrue(s.player.isPlaying());
            // Next and previous start their video at 0.
            if (i == 2) assertPlays(s.player, paths[2], 0, 0.75f);
            // Next from the last video wraps to the first, previous from the first to the last.
            if (i == 3) assertEquals(Uri.parse(paths[0]), s.player.source.uri);
            if (i == 4) {
                assertEquals(Uri.parse(paths[2]), s.player.source.uri);
                // At the end of a video it plays again from 0.
                s.player.seekTo(60000);
                idle();
                assertEquals(0, s.player.getCurrentPosition());
                assertTrue(s.player.isPlaying());
            }
        }
        // After "STOP_FOREGROUND", the player is cleared and the service stops itself.
        assertNull(s.player);
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void musicFromThePlayerStopsTheRunningPopupFirst() throws Exception {
        String path = file("a");
        BgService popup = startPopup(path, 0).get();
        // Robolectric's ActivityManager reports no running services by default, so one
        // RunningServiceInfo for BgService is registered to make the popup appear running.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, BgService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // Lets the app draw overlays for this test.
        ShadowSettings.setCanDrawOverlays(true);
        startScreen(0, path).musicPlayButton.performClick();
        idle();
        // The popup is stopped first: its player is cleared and its window layout is detached.
        assertNull(popup.player);
        assertFalse(popup.popupLayout.isAttachedToWindow());
        // The next started service is then the music service.
        assertEquals(VideoMusicPlayInBg.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aRestartWithNoIntentStopsEachService() {
        // The service is built with no intent, and onStartCommand(null) imitates a restart by the
        // system that delivers no intent.
        BgService popup = Robolectric.buildService(BgService.class).create().get();
        popup.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(popup).isStoppedBySelf());
        VideoMusicPlayInBg music = Robolectric.buildService(VideoMusicPlayInBg.class).create().get();
        music.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(music).isStoppedBySelf());
    }

    @Test
    public void missingFileRunsEachErrorPath() {
        ActivityVideoPlayer a = startScreen(0, missing);
        // The screen shows a toast and finishes, the popup shows notSupportedLayout plus a toast,
        // and the music service shows only a toast.
        assertEquals("Video not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // Clearing the recorded toasts ensures that the latest toast comes from the next
        // component.
        ShadowToast.reset();
        BgService s = startPopup(missing, 0).get();
        assertEquals(View.VISIBLE, s.notSupportedLayout.getVisibility());
        assertEquals("Video format not supported", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        startMusic(0, 0, missing);
        assertEquals("Video format not supported", ShadowToast.getTextOfLatestToast());
    }
}
