/*
 * Checks the start, home, exit and privacy screens against a local BackendServer that answers
 * requests from JSON files in a temporary folder, plus the video player's settings kept across
 * restarts. setUp starts the server, points ApiClient.baseUrl at it, saves the current network for
 * setOnline and empties the static app lists the screens fill. serve and answer write the reply
 * files; waitFor polls with real sleeps and main-looper idles because fetches finish off the main
 * thread. The grid screens cache the served JSON and its fetch time in AppPrefs, which
 * checkGridScreen ages by hand to test the six-hour refresh. opened reports the next started
 * screen or, for intents without a component, the data link.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import app.ads.AppLinks;
import backend.BackendServer;
import com.cynovik.saxgirlvideoplayer.saxplayer2.Activity.MainVideoAct;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;
import data.ApiClient;
import model.VideoModel;
import prefs.AppPrefs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Start, home, exit and privacy screens with the backend stand-in; settings kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same pattern as the fetch times stored under the time_of_get_app_* keys, since the test both
     * parses and writes those values.
     */
    final SimpleDateFormat time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    BackendServer backend;
    /**
     * The network active at setup, kept so setOnline(true) can restore it after going offline.
     */
    NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        backend = BackendServer.start(0, dir.getRoot());
        ApiClient.baseUrl = backend.baseUrl();
        // These lists are static and would keep apps from an earlier test; BackActivity's banner
        // list is not among them.
        for (List<String> list : asList(StartActivity.appNames, StartActivity.appLinks, StartActivity.iconUrls,
                StartActivity.bannerUrls, BackActivity.appNames, BackActivity.appLinks, BackActivity.iconUrls)) list.clear();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Serves the path with one entry per name; its link is "market://details?id=app.<name>". */
    void serve(String path, String privacyLink, String... names) throws Exception {
        StringBuilder data = new StringBuilder();
        for (String n : names) data.append(data.length() > 0 ? "," : "").append(String.format(
                "{\"application_name\":\"%s\",\"application_link\":\"%s\",\"icon\":\"%s.png\",\"banner\":\"%s.jpg\"}", n, link(n), n, n));
        // privacy_link is written only when given, so a null leaves the app's default privacy link
        // in place.
        String json = "{\"ac_link\":\"http://ac.example/\"," + (privacyLink == null ? "" : "\"privacy_link\":\"" + privacyLink + "\",")
                + "\"data\":[" + data + "]}";
        answer(path, json);
    }

    /** The backend answers the path with this body. */
    void answer(String path, String body) throws Exception {
        // Path separators become underscores: "main_14/850" is served from main_14_850.json in the
        // folder root.
        Files.write(new File(dir.getRoot(), path.replace('/', '_') + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    static String link(String name) {
        return "market://details?id=app." + name;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s; the final assert turns a timeout into a test
        // failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> gridNames(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++)
            names.add(((TextView) ((ViewGroup) grid.getAdapter().getView(i, null, grid)).getChildAt(1)).getText().toString());
        return names;
    }

    static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives the class name for explicit intents and the data string, such as a market or
        // mailto link, for implicit ones.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    /** The screen's grid shows the served apps, clicks open their links (wrapping), the data is cached 6 h. */
    <T extends Activity> void checkGridScreen(Class<T> screen, String path, String jsonKey, String timeKey,
                                              Function<T, GridView> grid) throws Exception {
        serve(path, null, "A", "B", "C");
        T a = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> gridNames(grid.apply(a)).equals(asList("A", "B", "C")));
        // Position 1 of A, B, C opens B.
        grid.apply(a).performItemClick(null, 1, 1);
        assertEquals(link("B"), opened(a));
        // Position 5 is past the three apps and wraps around: 5 mod 3 = 2 opens C.
        grid.apply(a).performItemClick(null, 5, 5);
        assertEquals(link("C"), opened(a));
        AppPrefs prefs = AppPrefs.getInstance(app);
        assertTrue(prefs.getString(jsonKey).contains("\"A\""));
        // The stored fetch time must be within 60 s of now.
        assertTrue(System.currentTimeMillis() - time.parse(prefs.getString(timeKey)).getTime() < 60_000);

        // A cache under 6 hours old is shown as it is; an older one is fetched again.
        serve(path, null, "D", "E", "F");
        for (int hours : new int[]{5, 7}) {
            // The stored time is set 5 and then 7 hours back: at 5 the cached A, B, C are shown
            // and the time is kept; at 7 D, E, F are fetched and the time rewritten.
            String fetched = time.format(new Date(System.currentTimeMillis() - hours * 3_600_000L));
            prefs.putString(timeKey, fetched);
            T b = Robolectric.buildActivity(screen).setup().get();
            waitFor(() -> gridNames(grid.apply(b)).equals(hours < 6 ? asList("A", "B", "C") : asList("D", "E", "F")));
            assertEquals(hours < 6, fetched.equals(prefs.getString(timeKey)));
        }
    }

    @Test
    public void startScreenFillsItsGridFromTheBackend() throws Exception {
        // The start screen reads main_14/850 and caches under splash1_json and
        // time_of_get_app_splash.
        checkGridScreen(StartActivity.class, "main_14/850", "splash1_json", "time_of_get_app_splash", a -> a.moreAppsGrid);
    }

    @Test
    public void startScreen() throws Exception {
        // An offline first launch leaves "gm" at "0"; the first online launch runs AppNameTask, once.
        setOnline(false);
        Robolectric.buildActivity(StartActivity.class).setup();
        // The preference file named after the package holds gm; offline it is "0" and AppNameTask
        // never logs.
        assertEquals("0", app.getSharedPreferences(app.getPackageName(), 0).getString("gm", ""));
        assertTrue(ShadowLog.getLogsForTag("AppNameTask").isEmpty());
        setOnline(true);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("AppNameTask").size() == 1);
        assertTrue(ShadowLog.getLogsForTag("AppNameTask").get(0).msg.contains(a.getString(R.string.app_name)));
        a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The third launch waits 200 ms and idles to give a second AppNameTask the chance to log;
        // the count must stay at one.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("AppNameTask").size());
        assertEquals("1", app.getSharedPreferences(app.getPackageName(), 0).getString("gm", ""));

        // Start asks for the storage permission first, then opens the home screen.
        a.findViewById(R.id.img_s_start).performClick();
        // The first click only requests the permission with this code and opens nothing.
        assertEquals(34, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(opened(a));
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.img_s_start).performClick();
        assertEquals(MainActivity.class.getName(), opened(a));

        a.onBackPressed();
        // Back from the start screen opens the exit screen and finishes the start screen.
        assertEquals(BackActivity.class.getName(), opened(a));
        assertTrue(a.isFinishing());
    }

    /** An answer with no apps (an empty data array or body) is fetched once, not again and again. */
    @Test
    public void answersWithoutAppsAreNotFetchedAgain() throws Exception {
        // Three replies without apps: an empty data array and an empty body for the start screen,
        // an empty body for the exit screen.
        String[][] replies = {{"main_14/850", "{\"data\":[]}"}, {"main_14/850", ""}, {"exit_14/850", ""}};
        AppPrefs prefs = AppPrefs.getInstance(app);
        for (String[] reply : replies) {
            boolean start = reply[0].startsWith("main");
            String timeKey = start ? "time_of_get_app_splash" : "time_of_get_app_EXIT";
            answer(reply[0], reply[1]);
            // An empty fetch time makes the screen fetch at once.
            prefs.putString(timeKey, "");
            Class<? extends Activity> screen = start ? StartActivity.class : BackActivity.class;
            Activity a = Robolectric.buildActivity(screen).setup().get();
            // A non-empty fetch time shows that the empty answer was stored.
            waitFor(() -> !prefs.getString(timeKey).isEmpty());
            // A reply with one app is then served; after 300 ms the grid of the same screen must
            // still be empty, so no second fetch ran.
            serve(reply[0], null, "A");
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(asList(), gridNames(start ? ((StartActivity) a).moreAppsGrid : ((BackActivity) a).appGrid));
        }
    }

    @Test
    public void exitScreen() throws Exception {
        checkGridScreen(BackActivity.class, "exit_14/850", "exit_json", "time_of_get_app_EXIT", a -> a.appGrid);
        BackActivity a = Robolectric.buildActivity(BackActivity.class).setup().get();
        int[] buttons = {R.id.img_exit_no, R.id.txt_rateus, R.id.img_exit_yes};
        // Index by index with buttons: No returns to the start screen, Rate us opens this app's
        // store link, Yes opens the thank-you screen.
        String[] opens = {StartActivity.class.getName(), "market://details?id=" + app.getPackageName(), ThankYouActivity.class.getName()};
        for (int i = 0; i < 3; i++) {
            a.onBackPressed();
            assertTrue(a.exitDialog.isShowing());
            a.exitDialog.findViewById(buttons[i]).performClick();
            assertEquals(opens[i], opened(a));
            // Only Rate us leaves the dialog open.
            assertEquals(i == 1, a.exitDialog.isShowing());
        }
    }

    @Test
    public void homeScreen() {
        // With the permission granted Start opens the video list directly.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.img_start, R.id.img_privacy, R.id.img_more, R.id.img_rate};
        String[] opens = {MainVideoAct.class.getName(), WebActivity.class.getName(), AppLinks.moreAppsUrl,
                "market://details?id=" + app.getPackageName()};
        for (int i = 0; i < 4; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals(opens[i], opened(a));
        }
        // Offline, Rate opens nothing and shows a toast with this exact text.
        setOnline(false);
        a.findViewById(R.id.img_rate).performClick();
        assertNull(opened(a));
        assertEquals("Chek Your Internet Connection", ShadowToast.getTextOfLatestToast());
        setOnline(true);
        a.onBackPressed();
        assertEquals(BackActivity.class.getName(), opened(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void homePromotedCardShowsAnAppOfTheList() {
        // Fills the start screen's static lists by hand, with icon and banner paths that point at
        // no file.
        for (String n : asList("A", "B", "C")) {
            StartActivity.appNames.add(n);
            StartActivity.appLinks.add(link(n));
            StartActivity.iconUrls.add("file:///none/" + n + ".png");
            StartActivity.bannerUrls.add("file:///none/" + n + ".jpg");
        }
        // Each of 15 launches must show a name from the list, and clicking the card must open that
        // same name's link.
        for (int i = 0; i < 15; i++) {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            String name = a.adApp.getText().toString();
            assertTrue(name, StartActivity.appNames.contains(name));
            a.adMsg.performClick();
            assertEquals(link(name), opened(a));
        }
    }

    @Test
    public void privacyScreen() throws Exception {
        // AppLinks.privacyLink is static and a fetch with a privacy_link changes it, so it is put
        // back in finally.
        String defaultLink = AppLinks.privacyLink;
        try {
            WebActivity w = Robolectric.buildActivity(WebActivity.class).setup().get();
            // Before any fetch the web screen loads the default link.
            assertEquals("http://moreapps.example/privacy_policy.html", shadowOf(w.privacyWebView).getLastLoadedUrl());
            serve("main_14/850", "https://privacy.example/p.html", "A");
            Robolectric.buildActivity(StartActivity.class).setup();
            waitFor(() -> StartActivity.appNames.size() == 1);
            w = Robolectric.buildActivity(WebActivity.class).setup().get();
            assertEquals("https://privacy.example/p.html", shadowOf(w.privacyWebView).getLastLoadedUrl());
            // Web links stay inside, others go out as intents.
            WebViewClient client = shadowOf(w.privacyWebView).getWebViewClient();
            // False means the web view loads the https link itself and no intent starts.
            assertFalse(client.shouldOverrideUrlLoading(w.privacyWebView, "https://privacy.example/terms"));
            assertNull(opened(w));
            // True means the link was handled by starting an intent carrying the mailto data.
            assertTrue(client.shouldOverrideUrlLoading(w.privacyWebView, "mailto:help@privacy.example"));
            assertEquals("mailto:help@privacy.example", opened(w));
        } finally {
            AppLinks.privacyLink = defaultLink;
        }
    }

    @Test
    public void offlineWithoutExitDataBackTwiceExits() {
        // Offline with the exit lists empty, back needs a second press instead of opening the exit
        // screen.
        setOnline(false);
        for (Class<? extends Activity> screen : asList(StartActivity.class, MainActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            a.onBackPressed();
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            // After 2 s the window has closed: the next press counts as a first press again and
            // the one after it finishes.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            a.onBackPressed();
            assertFalse("a press 2 s after the first starts over", a.isFinishing());
            a.onBackPressed();
            assertTrue(a.isFinishing());
            assertNull(opened(a));
        }
    }

    ActivityController<ActivityVideoPlayer> player() {
        VideoModel video = new VideoModel();
        video.videoId = "1";
        // The video points at a file that is never created in the temporary folder; the tests use
        // only the player's controls and settings.
        video.uri = new File(dir.getRoot(), "none.mp4").getPath();
        video.displayName = "none.mp4";
        video.duration = "1000";
        Bundle bundle = new Bundle();
        bundle.putSerializable("videos", new ArrayList<>(asList(video)));
        // The list travels in a Bundle under "videos", put into the intent as the "Bundle" extra,
        // with the start position 0.
        Intent intent = new Intent(app, ActivityVideoPlayer.class).putExtra("position", 0).putExtra("Bundle", bundle);
        return Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup();
    }

    /** A vertical drag of 100 px up at x (a fraction of the width): right half volume, left brightness. */
    static void drag(ActivityVideoPlayer a, float x) {
        ActivityVideoPlayer.GestureListener gestures = a.new GestureListener();
        // Down at y 300 and move to y 200 at 50 ms, with a y distance of 100; x 0.9 lands on the
        // right half, 0.1 on the left.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * a.screenWidth, 300, 0);
        gestures.onDown(down);
        gestures.onScroll(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x * a.screenWidth, 200, 0), 0, 100);
    }

    @Test
    public void playerSettingsSurviveARestart() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 2 so the drag can be seen to change it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        ActivityController<ActivityVideoPlayer> first = player();
        ActivityVideoPlayer a = first.get();
        a.repeatButton.performClick();
        drag(a, 0.9f);
        drag(a, 0.1f);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        float brightness = a.getWindow().getAttributes().screenBrightness;
        assertNotEquals(2, volume);
        assertNotEquals(0.5f, brightness, 0.001f);
        // The first player is paused, stopped and destroyed before the second one is built.
        first.pause().stop().destroy();

        ActivityVideoPlayer b = player().get();
        assertEquals(brightness, b.getWindow().getAttributes().screenBrightness, 0.001f);
        // Muting and unmuting must bring back the volume left by the drag in the first player.
        b.muteButton.performClick();
        b.muteButton.performClick();
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The stored repeat-one flag is back on: player, icon and next/previous as after the press.
        assertEquals(1, b.player.repeatMode);
        assertEquals(R.drawable.ic_repeatone, shadowOf(b.repeatButton.getDrawable()).getCreatedFromResId());
        assertFalse(b.nextButton.isClickable());
        assertFalse(b.prevButton.isClickable());
    }
}
