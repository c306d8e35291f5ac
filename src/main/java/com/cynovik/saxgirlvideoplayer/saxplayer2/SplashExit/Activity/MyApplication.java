/*
 * Application start-up: stores itself in the static instance, installs an empty StrictMode VM
 * policy, runs a guarded ad setup on the shared nm2.e() state, then constructs AppOpenManager. The
 * setup is done under the lock object b, and the flags d and e decide whether a listener is only
 * added, a() is called, or the full sequence runs.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.app.Application;
import android.os.RemoteException;
import android.os.StrictMode;

import p7.bb;
import p7.kl2;
import p7.l0_2;
import p7.lk;
import p7.nm2;
import p7.pm2;
import p7.qm2;
import p7.sm2;
import p7.ua;
import p7.y_2;
import p7.zj2;

import s6.a_2;

import t6.b_2;
import t6.c_2;

public class MyApplication extends Application {

    /**
     * Assigned first in onCreate, so code running later in the process can reach the application
     * through it.
     */
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.instance = this;

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with nothing enabled yields a policy with no checks, replacing any VM policy
        // set earlier in the process.
        StrictMode.setVmPolicy(builder.build());
        // a() has an empty body, so the status passed to it is ignored.
        c_2 initListener = new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        };
        nm2 settingManager = nm2.e();
        // Holding b means only one thread can test and set d at a time, so the full setup cannot
        // start twice concurrently.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                nm2.e().a.add(initListener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                // d is set before the setup calls, so a RemoteException below leaves it true and a
                // later call takes the first branch.
                settingManager.d = true;
                nm2.e().a.add(initListener);
                try {
                    if (ua.b == null) {
                        ua.b = new ua();
                    }
                    ua.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.I0(settingManager.new a_2(null));
                    settingManager.c.R4(new bb());
                    settingManager.c.M();
                    kl2 settingService = settingManager.c;
                    qm2 initTask = new qm2(settingManager, this);
                    settingService.E6(null, new n7.b_2<>(initTask));
                    l0_2.a(this);
                    y_2<Boolean> initFlag = l0_2.R2;
                    // The message is logged and pm2 posted only when the flag reads false and b()
                    // does not end in "0".
                    if (!zj2.j.f.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        a_2.u2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new sm2(settingManager);
                        lk.b.post(new pm2(settingManager, initListener));
                    }
                } catch (RemoteException e) {
                    a_2.i2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // The new AppOpenManager is not stored in a field here.
        new AppOpenManager();


    }


}
