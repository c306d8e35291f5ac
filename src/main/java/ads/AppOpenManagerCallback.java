package ads;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.AppOpenManager;

/**
 * The app-open ad's full-screen events for the AppOpenManager: while the ad shows, the manager is
 * showing; once it is dismissed, the manager drops the ad and loads the next one.
 */
public class AppOpenManagerCallback extends n6.m_2 {
    public final AppOpenManager appOpenManager;
    public AppOpenManagerCallback(AppOpenManager appOpenManager) {
            this.appOpenManager = appOpenManager;
        }
    @Override
    public void c() {
        AppOpenManager.isAdShowing = true;
    }
    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }
}
