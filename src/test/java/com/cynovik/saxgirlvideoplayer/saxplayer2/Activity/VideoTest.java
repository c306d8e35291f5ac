/*
 * Drives the app's screens end to end under Robolectric. A test content provider registered for
 * the media store authority supplies three videos, and the temporary Movies folder holds empty
 * files that the metadata retriever reports as 60 s long. Each test opens activities from the
 * intents the previous screen started. Player tests open ActivityVideoPlayer on a two-video list
 * built by play, then click its buttons, answer its dialogs, call the gesture listeners directly
 * and advance the main looper clock. After each step they check the player, views, history and
 * started services.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.Activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.MusicPlayService.VideoMusicPlayInBg;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.VideoBackService.BgService;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import model.VideoModel;
import settings.AppSettings;
import u4.n1_2;

import java.io.File;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;

/** The folders screen, a folder's videos and the video player, on a media store with two folders. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because Store is a static class that reads it in query; setUp sets it to the
     * temporary folder with a trailing slash.
     */
    static String movies;

    /** The media store: one video at the storage root, two (files of 60 s) in a Movies folder. */
    public static class Store extends ContentProvider {
        static final String[] COLUMNS = {"_id", "bucket_display_name", "_display_name", "_size", "duration",
                "date_modified", "title", "_data", "resolution", "orientation"};

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Values follow COLUMNS. The root row's bucket name is "0", and the grid lists its
            // folder as Internal Memory. The Movies rows last 3725000 and 65000 ms, shown as
            // 1:02:05 and 01:05.
            Object[][] rows = {{1, "0", "root.mp4", 10, 1000, 5, "root", "/storage/emulated/0/root.mp4", "1x1", 0},
                    {2, "Movies", "a.mp4", 20, 3725000, 6, "a", movies + "a.mp4", "640x360", 90},
                    {3, "Movies", "b.mp4", 30, 65000, 7, "b", movies + "b.mp4", "640x360", 0}};
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) {
                Object[] values = new Object[columns.length];
                // Each requested column is looked up by name in COLUMNS, so any projection order
                // or subset is served.
                for (int i = 0; i < columns.length; i++) values[i] = row[asList(COLUMNS).indexOf(columns[i])];
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        File folder = dir.newFolder("Movies");
        movies = folder.getPath() + "/";
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            new File(folder, name).createNewFile();
            // Metadata is keyed by path, so the retriever reports 60000 for both Movies files.
            ShadowMediaMetadataRetriever.addMetadata(movies + name, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        }
        // Registered after the files exist and before any activity queries the store.
        Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, 10 ms apart, idling the main looper each time, then asserts.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    ActivityVideoPlayer play(int position) {
        // These models differ from the store rows: both last 60000, and their ids are "a" and "b",
        // the keys the history checks below use.
        VideoModel a = new VideoModel(), b = new VideoModel();
        a.videoId = a.title = "a";
        b.videoId = b.title = "b";
        a.duration = b.duration = "60000";
        a.uri = movies + (a.displayName = "a.mp4");
        b.uri = movies + (b.displayName = "b.mp4");
        Bundle bundle = new Bundle();
        // The list travels as a Serializable ArrayList inside a Bundle, with the start index under
        // position.
        bundle.putSerializable("videos", new ArrayList<>(asList(a, b)));
        return open(new Intent(app, ActivityVideoPlayer.class).putExtra("position", position).putExtra("Bundle", bundle));
    }

    ActivityVideoPlayer open(Intent intent) {
        // setup runs create, start and resume; the idle afterwards runs the work they post.
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        idle();
        return player;
    }

    static void assertPlays(ActivityVideoPlayer a, String name, long position) {
        // Compares the player's source, the value of Q0 and the title, which shows the file name.
        assertEquals(Uri.parse(movies + name), a.player.source.uri);
        assertEquals(position, a.player.Q0());
        assertEquals(name, a.titleText.getText().toString());
    }

    @Test
    public void aFolderOpensItsVideosAndAPickPlaysItAndRecordsHistory() throws Exception {
        // Saved before the player opens, so the player picks it up at start.
        AppSettings.get(app).saveSpeed(1.5f);
        MainVideoAct folders = Robolectric.buildActivity(MainVideoAct.class).setup().get();
        RecyclerView grid = folders.findViewById(R.id.rcvFolders);
        // The grid fills only after the looper runs pending work, so this waits for both items.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("Internal Memory", text(grid.getChildAt(0), R.id.tvFolderName));
        assertEquals("1 Video", text(grid.getChildAt(0), R.id.tvVideosCount));
        assertEquals("Movies", text(grid.getChildAt(1), R.id.tvFolderName));
        assertEquals("2 Videos", text(grid.getChildAt(1), R.id.tvVideosCount));

        grid.getChildAt(1).performClick();
        Intent listIntent = next(folders);
        assertEquals(movies, listIntent.getStringExtra("FolderPath"));
        VideoListAct list = Robolectric.buildActivity(VideoListAct.class, listIntent).setup().get();
        assertEquals("Movies", text(list.getWindow().getDecorView(), R.id.tvFolderTitle));
        RecyclerView rows = list.findViewById(R.id.rcvFolderVideos);
        assertEquals(2, rows.getChildCount());
        // Rows follow store order: a's 3725000 ms, then b's 65000 ms.
        assertEquals("1:02:05", text(rows.getChildAt(0), R.id.tvVideoDuration));
        assertEquals("01:05", text(rows.getChildAt(1), R.id.tvVideoDuration));

        rows.getChildAt(1).performClick();
        Intent playIntent = next(list);
        assertEquals(ActivityVideoPlayer.class.getName(), playIntent.getComponent().getClassName());
        // Row 1 was clicked, so the player starts at index 1, b.
        assertEquals(1, playIntent.getIntExtra("position", -1));
        ActivityVideoPlayer a = open(playIntent);
        assertPlays(a, "b.mp4", 0);
        assertEquals(1.5f, a.player.parameters.a, 0f);
        assertTrue(a.player.x0());
        Cursor history = a.historyDbHelper.getReadableDatabase()
                .rawQuery("select strTitle, strDuration, strVideoUri from History where strVideoId=?", new String[]{"3"});
        assertTrue(history.moveToFirst());
        assertEquals(asList("b", "65000", movies + "b.mp4"),
                asList(history.getString(0), history.getString(1), history.getString(2)));
        history.close();
    }

    /** Clicks a button of the latest AlertDialog (the resume question). */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void nextAndPreviousAskToResumeAndBackSavesThePosition() {
        ActivityVideoPlayer a = play(0);
        a.player.a(20000);
        n1_2 first = a.player;
        a.nextButton.performClick();
        idle();
        // b has no saved position: it starts at 0 without asking. The player left is released.
        assertPlays(a, "b.mp4", 0);
        // Each switch builds a new player object, so first is the one left behind.
        assertTrue(first.released);
        a.player.a(7000);
        a.prevButton.performClick();
        // a's position was saved when next was pressed, so going back asks, titled with a's title.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("a", shadowOf(dialog).getTitle().toString());
        // Yes resumes a at the saved 20000.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertPlays(a, "a.mp4", 20000);
        a.nextButton.performClick();
        // No starts b from 0 even though 7000 was saved for it.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertPlays(a, "b.mp4", 0);
        // Previous at the first video asks about that video again.
        a.prevButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        a.prevButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertPlays(a, "a.mp4", 20000);

        // A pick from the strip saves the position left and starts the picked video at 0.
        a.player.a(8000);
        a.listVideosButton.performClick();
        a.videoRecycler.getChildAt(1).performClick();
        idle();
        assertPlays(a, "b.mp4", 0);
        // Positions are stored as strings keyed by video id.
        assertEquals("8000", a.historyRepository.getPosition("a"));

        a.player.a(9000);
        a.lockButton.performClick();
        // Locking hides the bottom controls.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.bottom_control).getVisibility());
        a.onBackPressed();
        // While locked, back is swallowed and the activity stays open.
        assertFalse("locked: back does nothing", a.isFinishing());
        a.unlockButton.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.top_control).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // The back press that finishes the player also saves b's 9000.
        assertEquals("9000", a.historyRepository.getPosition("b"));
    }

    @Test
    public void controlsSpeedRepeatCropStripAndEqualizer() {
        AppSettings.get(app).saveSpeed(0.3f);
        ActivityVideoPlayer a = play(0);
        // The speed steps by 5 below 1x and stops at 0.25x; by 10 above and stops at 4x.
        a.speedText.performClick();
        View down = ShadowDialog.getLatestDialog().findViewById(R.id.sdown);
        down.performClick();
        down.performClick();
        assertEquals("25", a.speedDialogText.getText().toString());
        assertEquals("0.25X", a.speedText.getText().toString());
        assertEquals(0.25f, a.player.parameters.a, 0f);
        // Saved while the dialog is closed; reopening reads 3.9 as 390, so one step up reaches 400
        // and the next stays there.
        AppSettings.get(app).saveSpeed(3.9f);
        a.speedText.performClick();
        View up = ShadowDialog.getLatestDialog().findViewById(R.id.sup);
        up.performClick();
        up.performClick();
        assertEquals(4f, AppSettings.get(app).getSpeed(), 0f);

        a.repeatButton.performClick();
        // The repeat button flips the mode between 1 and 0.
        assertEquals(1, a.player.repeatMode);
        a.repeatButton.performClick();
        assertEquals(0, a.player.repeatMode);

        int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FIT};
        // Three clicks cycle through FILL, ZOOM and FIT from the starting mode.
        for (int mode : modes) {
            a.cropButton.performClick();
            assertEquals(mode, a.playerView.resizeMode);
        }

        // The strip shows the list; a pick there plays that video.
        a.listVideosButton.performClick();
        assertEquals(View.VISIBLE, a.videoRecycler.getVisibility());
        a.videoRecycler.getChildAt(1).performClick();
        idle();
        assertPlays(a, "b.mp4", 0);
        // The strip's adapter marks the picked row.
        assertEquals(1, a.videoListAdapter.selectedIndex);

        // The equalizer of the player's audio session, a slider per band.
        a.equalizerButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog content holds one container: the title at child 0 and a SeekBar at child 2.
        ViewGroup bands = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Equalizer", ((TextView) bands.getChildAt(0)).getText().toString());
        assertTrue(bands.getChildAt(2) instanceof SeekBar);
    }

    @Test
    public void sleepTimerAndGestures() {
        ActivityVideoPlayer a = play(0);
        a.nightModeButton.performClick();
        idle();
        assertEquals(View.VISIBLE, a.timerBox.getVisibility());
        // Each choice sets timerMinutes and closes the box; 15 comes last, so that is the timer
        // left running.
        int[][] choices = {{R.id.timerMin30, 30}, {R.id.timerMin45, 45}, {R.id.timerMin60, 60}, {R.id.tvTimerOff, 0},
                {R.id.timerMin15, 15}};
        for (int[] choice : choices) {
            a.findViewById(choice[0]).performClick();
            assertEquals(choice[1], a.timerMinutes);
            assertEquals(View.GONE, a.timerBox.getVisibility());
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // One second into 15 minutes: 15:00 less 1 s.
        assertEquals("00:14:59", a.timerCountdownText.getText().toString());

        // A drag right by half the width from 10 s, in 10 moves, seeks 25 s on; double taps right /
        // left seek +10 / -5 s.
        a.player.a(10000);
        ActivityVideoPlayer.GestureListener gestures = a.new GestureListener();
        // x is a quarter of the width, so ten moves of x / 5 add up to half the width.
        float y = a.playerView.getHeight() / 2f, x = a.playerView.getWidth() / 4f;
        MotionEvent start = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        gestures.onDown(start);
        for (int i = 1; i <= 10; i++)
            gestures.onScroll(start, MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x + i * x / 5, y, 0), -x / 5, 0);
        // 10000 + 25000 = 35000.
        assertEquals(35000, a.player.Q0());
        assertEquals("+25s", a.fastForwardText.getText().toString());
        ActivityVideoPlayer.DoubleTapListener taps = a.new DoubleTapListener();
        // 0.9 of screenWidth is on the right, +10 s to 45000; 0.1 is on the left, -5 s to 40000.
        taps.onDoubleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a.screenWidth * 0.9f, y, 0));
        assertEquals(45000, a.player.Q0());
        taps.onDoubleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a.screenWidth * 0.1f, y, 0));
        assertEquals(40000, a.player.Q0());

        // The 15-minute timer set above runs out, counting the 1 s already passed.
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.MINUTES);
        assertTrue("the sleep timer closes the player", a.isFinishing());
    }

    @Test
    public void aPlayerStartedInLandscapeSplitsItsLongSide() {
        // The landscape qualifier is set before the activity is built.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityVideoPlayer a = play(0);
        a.player.a(20000);
        // A double tap at 40% of the width is on the left half: it seeks back 5 s.
        float x = a.displayMetrics.widthPixels * 0.4f;
        a.new DoubleTapListener().onDoubleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        // 20000 - 5000 = 15000, split on displayMetrics width rather than the portrait width.
        assertEquals(15000, a.player.Q0());
    }

    @Test
    public void popupAndMusicPlayStartTheirServicesOnceOverlaysAreAllowed() {
        // Each button first asks for the overlay permission; once it is given, its service starts.
        for (int button = 0; button < 2; button++) {
            // A fresh player at index 1, b, in each round.
            ActivityVideoPlayer a = play(1);
            ShadowSettings.setCanDrawOverlays(false);
            a.player.a(3000);
            (button == 0 ? a.playBackgroundButton : a.musicPlayButton).performClick();
            // Granted before the result comes back, so the check after the permission screen
            // passes even with result code 0.
            ShadowSettings.setCanDrawOverlays(true);
            Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
            shadowOf(a).receiveResult(asked, 0, null);
            // Starting the service closes the player.
            assertTrue(a.isFinishing());
        }
        // Services come out in start order: the popup from round 0, then the music service from
        // round 1.
        Intent popup = shadowOf(app).getNextStartedService();
        assertEquals(BgService.class.getName(), popup.getComponent().getClassName());
        assertEquals("b", ((VideoModel) popup.getBundleExtra("Bundle").getSerializable("videoModel")).videoId);
        assertEquals(3000, popup.getLongExtra("currentPosition", 0));
        Intent music = shadowOf(app).getNextStartedService();
        assertEquals(VideoMusicPlayInBg.class.getName(), music.getComponent().getClassName());
        assertEquals("START_FOREGROUND", music.getAction());
        assertEquals(1, music.getIntExtra("videoPosition", -1));
        assertEquals(3000, music.getLongExtra("currentPosition", 0));
        // The music service gets the whole two-video list plus the index; the popup gets only the
        // current video.
        assertEquals(2, ((ArrayList<?>) music.getBundleExtra("Bundle").getSerializable("videoList")).size());
    }
}
