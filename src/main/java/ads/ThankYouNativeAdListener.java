package ads;

import android.util.Log;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.ThankYouActivity;

/**
 * The activity argument is ignored and t() only logs the error code.
 */
public class ThankYouNativeAdListener extends n6.c_2 {
    public ThankYouNativeAdListener(ThankYouActivity thankYouActivity) {
    }
    @Override
    public void t(int errorCode) {
        Log.e("TAG", "onAdFailedToLoad: " + errorCode);
    }
}
