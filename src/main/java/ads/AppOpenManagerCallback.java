package ads;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.AppOpenManager;

/**
 * Only holds the AppOpenManager; it adds no behaviour of its own.
 */
public class AppOpenManagerCallback extends n6.m_2 {
    public final AppOpenManager appOpenManager;
    public AppOpenManagerCallback(AppOpenManager appOpenManager) {
            this.appOpenManager = appOpenManager;
        }
}
