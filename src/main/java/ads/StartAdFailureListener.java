/*
 * Marks StartActivity as having no ad: t() logs the error code under the tag TAG and sets adReady
 * to false. No other callbacks are overridden.
 */
package ads;

import android.util.Log;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.StartActivity;

public class StartAdFailureListener extends n6.c_2 {
    public final StartActivity startActivity;
    public StartAdFailureListener(StartActivity startActivity) {
            super();
            this.startActivity = startActivity;
        }
        @Override
        public void t(int errorCode) {
            Log.e("TAG", "onAdFailedToLoad: " + errorCode);
            startActivity.adReady = false;
        }
}
