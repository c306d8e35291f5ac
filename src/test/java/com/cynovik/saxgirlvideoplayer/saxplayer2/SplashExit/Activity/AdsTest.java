/*
 * Drives the ad screens (splash, start, home, thank-you, full-screen native ad) and AppOpenManager
 * under Robolectric and checks what each shows and which screen it opens next. Most tests call
 * inventory to write a properties file with two small PNGs into a temporary folder and point the
 * ads.inventory system property at it. Without that call the property stays cleared, so the
 * no-fill paths run. setUp and tearDown reset the property and the static AppLinks fields so one
 * test's ad state does not reach the next. Queued work runs by idling or advancing the main
 * looper; results are read from the next started intent and from AppOpenManager's log lines.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.AppLinks;
import com.cynovik.saxgirlvideoplayer.saxplayer2.Activity.MainVideoAct;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import n6.AdInventory;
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

/** The ad screens with the ads SDK stand-in, with an inventory (ads.inventory) and without one. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * assertFullAd checks the same headline, body, button, advertiser, price, store and 4.5 rating
     * values, so a change here must be made there too; the icon and image names must match the
     * files inventory writes.
     */
    static final String FULL = "native.headline=Best Game\nnative.body=Play it now\nnative.call_to_action=Install\n"
            + "native.advertiser=Acme\nnative.price=Free\nnative.store=Store\nnative.star_rating=4.5\n"
            + "native.icon=icon.png\nnative.image=image.png\ninterstitial.fill=true\napp_open.fill=true\n";
    /**
     * A new folder for each test; newFile throws on a name that already exists, so inventory can
     * run only once per test.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Cleared first so a test that never calls inventory gets the no-fill paths.
        System.clearProperty("ads.inventory");
        // These AppLinks fields are static and can keep values set by an earlier test, so each
        // test starts from no cached ad, no interstitial shown and app-open ads enabled.
        AppLinks.nativeAd = null;
        AppLinks.interstitialShown = false;
        AppLinks.disableAppOpenAd = false;
        // Granted up front so screens that need the storage permission go on instead of stopping
        // at the permission request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Cleared again so a property set here is not seen by other test classes that run later in
        // the same JVM.
        System.clearProperty("ads.inventory");
    }

    void inventory(String properties) throws Exception {
        // Writes two blank 8x8 PNGs named as in the native.icon and native.image entries of FULL.
        for (String image : new String[]{"icon.png", "image.png"})
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", dir.newFile(image));
        File file = dir.newFile("inventory.properties");
        Files.write(file.toPath(), properties.getBytes("UTF-8"));
        // Code under test picks up the inventory through this property when it loads ads, so it
        // must be set before the screen or app is built.
        System.setProperty("ads.inventory", file.getPath());
    }

    static void idle() {
        // Runs the main-looper tasks that are already due; it does not move the clock forward,
        // unlike idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String opened(Activity activity) {
        // Each call removes one intent from the activity's started queue, so consecutive calls
        // report successive starts and give null once the queue is empty.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Collects only the message texts, so count can compare them with exact strings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    static String text(View view) {
        // Gives null for a hidden view, so an expected text fails the assertion both when it
        // differs and when the view is not shown.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    /** The container holds one ad view showing the full inventory's native ad. */
    static UnifiedNativeAdView assertFullAd(ViewGroup container) {
        assertEquals(1, container.getChildCount());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Best Game", text(ad.getHeadlineView()));
        assertEquals("Play it now", text(ad.getBodyView()));
        assertEquals("Install", text(ad.getCallToActionView()));
        assertEquals("Acme", text(ad.getAdvertiserView()));
        assertEquals("Free", text(ad.getPriceView()));
        assertEquals("Store", text(ad.getStoreView()));
        assertEquals(4.5f, ((RatingBar) ad.getStarRatingView()).getRating(), 0.01f);
        assertNotNull(((ImageView) ad.getIconView()).getDrawable());
        assertNotNull(((ImageView) ad.findViewById(R.id.ad_image)).getDrawable());
        // FULL has no video, so the static image view carries the picture and the media view stays
        // collapsed; the video case in the thank-you test shows the opposite.
        assertEquals(View.GONE, ad.findViewById(R.id.ad_media).getVisibility());
        return ad;
    }

    @Test
    public void appStartSetsUpTheAdsSdkAndCreatesAppOpenManager() throws Exception {
        inventory(FULL);
        // onCreate is called by hand to repeat application start-up after inventory has set the
        // property; idle then lets the queued ad-load callbacks log.
        app.onCreate();
        idle();
        assertSame(app, MyApplication.instance);
        assertSame(app, AppOpenManager.app);
        // The expected log line includes the trailing space after the colon.
        assertTrue(logs("AppOpenManager").contains("onAppOpenAdLoaded: "));
        Robolectric.buildActivity(ThankYouActivity.class).setup();
        assertTrue(logs("AppOpenManager").contains("onActivityResumed: ThankYouActivity"));
    }

    @Test
    public void splashShowsItsInterstitialOnTheWayToTheStartScreen() throws Exception {
        inventory(FULL);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(a.getString(R.string.app_name), a.txt_appname.getText().toString());
        // With the full inventory the splash's interstitialAd.a() must be true right after setup;
        // the no-inventory test expects false.
        assertTrue(a.interstitialAd.a());
        // Advancing 4900 ms and then 100 ms shows the start screen opens exactly at 5000 ms after
        // setup and not earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(opened(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), opened(a));
        assertTrue(AppLinks.interstitialShown);
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashWithoutAnAdGoesOnAndPausedItClosesInstead() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second splash is paused before its delay ends; one idleFor of 5 s runs the delayed
        // step of both screens.
        assertFalse(a.interstitialAd.a());
        ActivityController<SplashActivity> paused = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(StartActivity.class.getName(), opened(a));
        assertFalse(AppLinks.interstitialShown);
        // The paused splash starts nothing and only finishes.
        assertNull(opened(paused.get()));
        assertTrue(paused.get().isFinishing());
    }

    @Test
    public void startScreenShowsTheSmallAdAndCachesTheBigOne() throws Exception {
        inventory(FULL);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(a.adReady);
        assertEquals("Best Game", AppLinks.nativeAd.d());
        assertFullAd(a.adPlaceholder);
        // Start opens the home screen with the cached ad full screen above it (latest start first).
        a.findViewById(R.id.img_s_start).performClick();
        // Two intents were queued by one click, read in the order the queue returns them: the
        // full-screen ad, then the home screen.
        assertEquals(FullScreenNativeAd.class.getName(), opened(a));
        assertEquals(MainActivity.class.getName(), opened(a));

        // A later load replaces (and releases) the cached ad.
        Object first = AppLinks.nativeAd;
        Robolectric.buildActivity(StartActivity.class).setup();
        // Building a second start screen with the inventory still set must load a new ad object
        // and store it in place of the first.
        assertNotSame(first, AppLinks.nativeAd);

        // Without an inventory the failure paths run: no ad shown or cached, start opens only the home screen.
        System.clearProperty("ads.inventory");
        AppLinks.nativeAd = null;
        StartActivity b = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertFalse(b.adReady);
        assertNull(AppLinks.nativeAd);
        assertEquals(0, b.adPlaceholder.getChildCount());
        b.findViewById(R.id.img_s_start).performClick();
        assertEquals(MainActivity.class.getName(), opened(b));
        // A second read gives null: without a cached ad the click starts only one screen.
        assertNull(opened(b));
    }

    @Test
    public void homeScreenShowsANativeAdInPlaceOfBothAndItsInterstitial() throws Exception {
        inventory(FULL);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFullAd(a.nativeAdContainer);
        assertEquals(View.VISIBLE, a.nativeAdContainer.getVisibility());
        assertEquals(View.GONE, a.llBanner.getVisibility());
        assertEquals(View.GONE, a.llAd.getVisibility());
        a.findViewById(R.id.img_start).performClick();
        assertEquals(MainVideoAct.class.getName(), opened(a));
        // Opening the video screen also sets the static interstitial flag.
        assertTrue(AppLinks.interstitialShown);

        System.clearProperty("ads.inventory");
        // The flag is reset by hand because setUp only runs before each test, not between these
        // two halves.
        AppLinks.interstitialShown = false;
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, b.nativeAdContainer.getChildCount());
        assertEquals(View.VISIBLE, b.llBanner.getVisibility());
        b.onBackPressed();
        assertEquals(BackActivity.class.getName(), opened(b));
        assertFalse(AppLinks.interstitialShown);
    }

    @Test
    public void thankYouScreenShowsANativeAdOkClosesTheTaskBackDoesNothing() throws Exception {
        inventory(FULL);
        ThankYouActivity a = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        assertFullAd(a.nativeAdContainer);
        a.onBackPressed();
        // Back is ignored: the screen keeps running.
        assertFalse(a.isFinishing());
        a.okButton.performClick();
        assertTrue(a.isFinishing());

        // Assets the ad lacks: icon, price and store collapse, rating and advertiser keep their space;
        // with video the MediaView is used.
        System.setProperty("ads.inventory", dir.newFile("video.properties").getPath());
        Files.write(new File(System.getProperty("ads.inventory")).toPath(),
                "native.headline=Clip\nnative.has_video=true\n".getBytes("UTF-8"));
        ThankYouActivity b = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) b.nativeAdContainer.getChildAt(0);
        assertEquals("Clip", text(ad.getHeadlineView()));
        int[] views = {R.id.ad_app_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_image, R.id.ad_media};
        int[] seen = {View.GONE, View.GONE, View.GONE, View.INVISIBLE, View.INVISIBLE, View.GONE, View.VISIBLE};
        // views and seen are parallel arrays, so an entry added to one needs its visibility at the
        // same index in the other.
        for (int i = 0; i < views.length; i++) assertEquals(seen[i], ad.findViewById(views[i]).getVisibility());
        assertSame(ad.findViewById(R.id.ad_media), ad.mediaView);
    }

    @Test
    public void fullScreenAdShowsTheCachedAdAndClosesOnlyAfterTheCountdown() throws Exception {
        // Without a cached ad the screen closes at once.
        FullScreenNativeAd none = Robolectric.buildActivity(FullScreenNativeAd.class).setup().get();
        // Without AppLinks.nativeAd set, setup alone already leaves the screen finishing.
        assertTrue(none.isFinishing());

        inventory(FULL);
        // The cached ad is set directly from AdInventory.read(), which runs after inventory(FULL)
        // has set the property, so no start screen has to load it.
        AppLinks.nativeAd = new p7.e5_2(AdInventory.read());
        FullScreenNativeAd a = Robolectric.buildActivity(FullScreenNativeAd.class).setup().get();
        assertFullAd(a.adContainer);
        TextView close = a.findViewById(R.id.adCancelBtn);
        List<String> labels = new ArrayList<>();
        labels.add(close.getText().toString());
        // A click during the countdown must not close the screen.
        close.performClick();
        assertFalse(a.isFinishing());
        // Sleeps in real time between idles, up to 400 × 25 ms = 10 s, until the countdowns of
        // both screens, including the one that closed at once, reach zero.
        for (int i = 0; i < 400 && (a.secondsLeft > 0 || none.secondsLeft > 0); i++) {
            Thread.sleep(25);
            idle();
            // Only new texts are added, so the list holds each label once in the order first seen.
            if (!labels.contains(close.getText().toString())) labels.add(close.getText().toString());
        }
        assertEquals("[Close | 5, Close | 4, Close | 3, Close | 2, Close | 1, Close]", labels.toString());
        close.performClick();
        assertTrue(a.isFinishing());
    }

    static long count(String message) {
        // Counts exact matches, so earlier occurrences in the same test are included and callers
        // compare against counts taken before.
        return logs("AppOpenManager").stream().filter(message::equals).count();
    }

    /** The app goes to the background (its one screen stops) and comes back; then the screen closes. */
    static void backgroundAndBack(ActivityController<?> screen) {
        long backgrounded = count("App in background");
        screen.pause().stop();
        idle();
        // Stopping the only running screen must log the background message exactly once more.
        assertEquals(backgrounded + 1, count("App in background"));
        screen.restart().resume();
        idle();
        // The screen is destroyed so that the next screen a test builds is again the only one.
        screen.pause().stop().destroy();
        idle();
    }

    @Test
    public void appOpenAdShowsOnTheFirstResumeAfterTheAppWentToTheBackground() throws Exception {
        inventory(FULL);
        // The first idle lets the ad load queued at app creation finish; the inventory is written
        // before it here, so that load gets an ad, whereas the no-fill test idles before writing
        // one.
        idle();
        ActivityController<ThankYouActivity> screen = Robolectric.buildActivity(ThankYouActivity.class).setup();
        assertEquals(0, count("Will show ad."));
        screen.pause().stop();
        idle();
        screen.restart().resume();
        // The show decision is logged during resume itself, before any idle.
        assertEquals(1, count("Will show ad."));
        assertTrue(AppOpenManager.isAdShowing);
        // Dismissed: the shown ad is dropped and the next one loaded, which the next return shows.
        idle();
        assertFalse(AppOpenManager.isAdShowing);
        // Idling after the show ends it and triggers a second successful load.
        assertEquals(2, count("onAppOpenAdLoaded: "));
        backgroundAndBack(screen);
        assertEquals(2, count("Will show ad."));
        assertEquals(3, count("onAppOpenAdLoaded: "));
    }

    @Test
    public void appOpenAdNotWithoutFillNorInExcludedScreensNorWhenDisabled() throws Exception {
        // Without fill nothing is held: the resume asks for another ad instead.
        idle();
        // The expected text includes the code the log line carries; it comes from the load that
        // ran without an inventory.
        assertTrue(logs("AppOpenManager").contains("onAppOpenAdFailedToLoad: 3"));
        inventory(FULL);
        backgroundAndBack(Robolectric.buildActivity(ThankYouActivity.class).setup());
        // With no ad held the resume logs "Can not show ad." and requests another, which now fills
        // from the inventory.
        assertEquals(1, count("Can not show ad."));
        assertEquals(1, count("onAppOpenAdLoaded: "));

        // The splash goes to the background and back without any show, like the later round with
        // disableAppOpenAd set.
        backgroundAndBack(Robolectric.buildActivity(SplashActivity.class).setup());
        AppLinks.disableAppOpenAd = true;
        backgroundAndBack(Robolectric.buildActivity(ThankYouActivity.class).setup());
        assertEquals(0, count("Will show ad."));
    }
}
