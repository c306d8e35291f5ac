/*
 * Runs on the UI thread once per tick, lowering secondsLeft by one and relabelling the close
 * button.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.widget.TextView;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

public class CountdownTextUpdater implements Runnable {
    public final CountdownTask countdownTask;

    public CountdownTextUpdater(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        // Starting from 5, the ticks show Close | 4, 3, 2, 1; the fifth tick reaches 0, cancels
        // the timer and shows Close.
        --countdownTask.ad.secondsLeft;
        if (countdownTask.ad.secondsLeft == 0) {
            countdownTask.timer.cancel();
            ((TextView) countdownTask.ad.findViewById(R.id.adCancelBtn)).setText("Close");
        } else {
            ((TextView) countdownTask.ad.findViewById(R.id.adCancelBtn)).setText("Close | " + countdownTask.ad.secondsLeft);

        }
    }


}
