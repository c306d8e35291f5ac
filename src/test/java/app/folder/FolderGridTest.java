/*
 * Runs MainVideoAct under Robolectric over a test media store holding three video paths in two
 * folders, with ad content read from a temporary properties file. It waits for the folder grid and
 * a cached native ad, clicks a folder and reads the activities that were started. It then feeds
 * results back and watches AppLinks.nativeAd and the fragment's adLoaded flag.
 */
package app.folder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppLinks;
import com.cynovik.saxgirlvideoplayer.saxplayer2.Activity.MainVideoAct;
import com.cynovik.saxgirlvideoplayer.saxplayer2.Activity.VideoListAct;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.FullScreenNativeAd;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** MainVideoAct's FolderFragment: a folder click opens its list and the cached ad; the list's result reloads the ad. */
@RunWith(RobolectricTestRunner.class)
public class FolderGridTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /** The media store's videos: only their paths (the DATA column). */
    public static class Videos extends ContentProvider {
        /**
         * Static so that the test can set the paths before Robolectric creates the provider; by
         * default there are no videos.
         */
        static String[] paths = {};

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and sort are ignored: every query gets the same one-column
            // rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void tearDown() {
        // Both values are process-wide, so clearing them keeps one test's ad settings and cached
        // ad out of the next test.
        System.clearProperty("ads.inventory");
        AppLinks.nativeAd = null;
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep followed by a main looper idle, about two seconds, so
        // that work finishing elsewhere can post back; the final assert fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(RecyclerView grid, int item, int id) {
        // Reads a TextView inside the grid child at that position, so only children already laid
        // out can be read.
        return ((TextView) grid.getChildAt(item).findViewById(id)).getText().toString();
    }

    @Test
    public void aFolderClickOpensItsListAndTheAdAndItsResultReloadsTheAd() throws Exception {
        File inventory = dir.newFile("inventory.properties");
        Files.write(inventory.toPath(), "native.headline=Folder ad\n".getBytes("UTF-8"));
        // The property points at a file holding a native headline, so the first ad load has
        // content.
        System.setProperty("ads.inventory", inventory.getPath());
        Videos.paths = new String[]{"/storage/emulated/0/a.mp4", "/storage/emulated/0/Movies/b.mp4",
                "/storage/emulated/0/Movies/c.mp4"};
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);

        MainVideoAct screen = Robolectric.buildActivity(MainVideoAct.class).setup().get();
        FolderFragment fragment = screen.folderFragment;
        assertSame(screen, fragment.f());
        RecyclerView grid = screen.findViewById(R.id.rcvFolders);
        assertSame(grid, fragment.recyclerView);
        // The root and Movies give two folder items; index 1 is Movies.
        idleUntil(() -> grid.getChildCount() == 2 && AppLinks.nativeAd != null);
        assertEquals("Movies", text(grid, 1, R.id.tvFolderName));

        // A click opens that folder's list for request 1002, and, through the fragment's host, the
        // cached ad over it.
        assertTrue(grid.getChildAt(1).performClick());
        ShadowActivity shadow = shadowOf(screen);
        // The ad starts first. It also shows in the for-result queue, with code -1 as a plain
        // start. That queue and the plain queue are read separately, so the list intent also comes
        // next from the plain queue.
        Intent adScreen = shadow.getNextStartedActivity();
        assertEquals(FullScreenNativeAd.class.getName(), adScreen.getComponent().getClassName());
        assertEquals(-1, shadow.getNextStartedActivityForResult().requestCode);
        ShadowActivity.IntentForResult list = shadow.getNextStartedActivityForResult();
        assertEquals(list.intent, shadow.getNextStartedActivity());
        assertEquals(VideoListAct.class.getName(), list.intent.getComponent().getClassName());
        assertEquals(1002, list.requestCode);
        assertEquals("Movies", list.intent.getStringExtra("FolderName"));

        // Back from the list, the fragment gets the result and loads a new ad in place of the shown one.
        Object shownAd = AppLinks.nativeAd;
        shadow.receiveResult(list.intent, Activity.RESULT_OK, null);
        idleUntil(() -> AppLinks.nativeAd != shownAd);
        assertTrue(fragment.adLoaded);

        // Another request's result loads nothing; after a failed load a click opens the list alone.
        System.clearProperty("ads.inventory");
        // Request code 7 is not the list's, so adLoaded keeps its value.
        screen.onActivityResult(7, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.adLoaded);
        screen.onActivityResult(1002, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.adLoaded);
        // With no ad loaded, item 0, the storage root, opens only its list.
        grid.getChildAt(0).performClick();
        assertEquals("/storage/emulated/0/", shadow.getNextStartedActivity().getStringExtra("FolderPath"));
        assertNull(shadow.getNextStartedActivity());
    }
}
