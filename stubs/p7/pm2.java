// Stand-in for the Google Mobile Ads SDK's fallback status post (obfuscated name p7.pm2), written from its callers.
package p7;

import t6.c_2;

/** Hands the manager's status to one listener. */
public class pm2 implements Runnable {
    public final nm2 manager;
    public final c_2 listener;

    public pm2(nm2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
