/*
 * Click handler that calls onBackPressed on the given FullScreenNativeAd only when its secondsLeft
 * field is exactly zero; clicks at any other value are ignored.
 */
package ads;

import android.view.View;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.FullScreenNativeAd;

public class FullScreenBackClickListener implements View.OnClickListener {
    public final FullScreenNativeAd fullScreenAd;
    public FullScreenBackClickListener(FullScreenNativeAd fullScreenNativeAd) {
        this.fullScreenAd = fullScreenNativeAd;
    }
    @Override
    public void onClick(View v){
        if(fullScreenAd.secondsLeft == 0)
            fullScreenAd.onBackPressed();
    }
}
