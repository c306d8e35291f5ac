/*
 * Runs on the Timer thread and posts each tick to FullScreenNativeAd's UI thread. The timer is
 * kept so that CountdownTextUpdater can cancel it.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final FullScreenNativeAd ad;
    public final Timer timer;

    public CountdownTask(FullScreenNativeAd ad, Timer timer) {
        this.ad = ad;
        this.timer = timer;
    }

    @Override
    public void run() {
        ad.runOnUiThread(new CountdownTextUpdater(this));
    }

}
