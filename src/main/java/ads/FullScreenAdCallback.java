/*
 * Accepts a FullScreenNativeAd but keeps no reference to it, and its a() override does nothing.
 */
package ads;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.FullScreenNativeAd;

import n6.t_2;

public class FullScreenAdCallback extends t_2.a_2 {
    public FullScreenAdCallback(FullScreenNativeAd fullScreenNativeAd) {
                super();
            }
     @Override
     public void a() {

     }
}
