/*
 * Forwards lifecycle events to AppOpenManager. Only ON_STOP reaches onAppBackgrounded, and nothing
 * is called when onAnyCalled is true.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import s0.d_2;
import s0.e_2;
import s0.i_2;
import s0.n_2;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(i_2 owner, e_2.a_2 event, boolean onAnyCalled, n_2 logger) {
        boolean hasLogger = logger != null;
        if (onAnyCalled) {
            return;
        }
        if (event == e_2.a_2.ON_STOP) {
            if (hasLogger) {
                // The logger records called methods so onAppBackgrounded runs once per event.
                Integer calledMask = logger.a.get("onAppBackgrounded");
                // Example: with no entry the mask is 0, so bit 1 is set and the method runs; a
                // second pass with the same logger finds mask 1 and returns.
                int mask = calledMask != null ? calledMask : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onAppBackgrounded", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            receiver.onAppBackgrounded();
        }
    }
}
