/*
 * Handles ad events for MainActivity. q() calls b() on MainActivity's interstitialAd with a new
 * n6.f_2 built from an n6.f_2.a_2, then clears AppLinks.isAdLoading. t() only logs the error code
 * under an empty tag, and G() and C() do nothing.
 */
package ads;

import android.util.Log;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.MainActivity;

import app.ads.AppLinks;

public class MainAdListener extends n6.c_2 {
    public final MainActivity mainActivity;
    public MainAdListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

        @Override
        public void q() {
            mainActivity.interstitialAd.b(new n6.f_2(new n6.f_2.a_2()));
            AppLinks.isAdLoading = false;
        }
        @Override
        public void t(int errorCode) {
            // Failures are only logged; AppLinks.isAdLoading is not reset here.
            Log.e("", "onAdFailedToLoad: " + errorCode);
        }
        @Override
        public void G() {
        }
        @Override
        public void C() {
        }
}
