/*
 * Works like the main-screen listener but is bound to SplashActivity. q() calls b() on the splash
 * interstitialAd with a fresh n6.f_2 and clears AppLinks.isAdLoading. t() logs the error code
 * under an empty tag, and G() and C() are empty.
 */
package ads;

import android.util.Log;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.SplashActivity;

import app.ads.AppLinks;

public class SplashAdListener extends n6.c_2 {
    public final SplashActivity splashActivity;
    public SplashAdListener(SplashActivity splashActivity) {
            super();
            this.splashActivity = splashActivity;
        }
    @Override
    public void q() {
        splashActivity.interstitialAd.b(new n6.f_2(new n6.f_2.a_2()));
        AppLinks.isAdLoading = false;
    }
    @Override
    public void t(int errorCode) {
        // Failures are only logged; AppLinks.isAdLoading is left as it was.
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }
    @Override
    public void G() {}
    @Override
    public void C() {}
}
