// Stand-in for the Google Mobile Ads SDK's set-up task (obfuscated name p7.qm2), written from its callers.
package p7;

import android.content.Context;

public class qm2 implements Runnable {
    public final nm2 manager;
    public final Context context;

    public qm2(nm2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.complete();
    }
}
