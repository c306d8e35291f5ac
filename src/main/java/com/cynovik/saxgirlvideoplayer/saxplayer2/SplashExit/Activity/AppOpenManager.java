/*
 * Keeps one app-open ad loaded and shows it when the app returns from background, driven by
 * activity lifecycle callbacks. The constructor registers this object with MyApplication and
 * r_2.k.h and then starts the first load. A loaded ad waits in appOpenAd. onAppBackgrounded sets
 * isBackgrounded on ON_STOP, and the activity callbacks other than started and resumed clear it,
 * so the first resume after going to background shows the ad if one is ready.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import java.util.ArrayList;

import app.ads.AppLinks;

import ads.AppOpenManagerCallback;

import n6.f_2;
import n6.o_2;

import o6.a_2;

import p7.df2;

import s0.e_2;
import s0.h_2;
import s0.q_2;
import s0.r_2;

public class AppOpenManager implements
        Application.ActivityLifecycleCallbacks, h_2 {
    public a_2.a_3 loadCallback;
    public static MyApplication app;
    public a_2 appOpenAd = null;
    /**
     * Static flag read in onActivityResumed; while it is true no show starts, and the resume goes
     * to loadAd instead.
     */
    public static boolean isAdShowing = false;
    /**
     * Entries are matched against getSimpleName, so one entry excludes every activity class with
     * that simple name, whatever its package.
     */
    public static ArrayList<String> excludedActivities = new ArrayList<>();
    public Activity currentActivity;
    public boolean isBackgrounded;

    public AppOpenManager() {
        isBackgrounded = false;
        // MyApplication is created only when no instance exists, so registration and loading
        // always go through MyApplication.instance.
        if(MyApplication.instance == null){
            MyApplication.instance = new MyApplication();
        }
        app = MyApplication.instance;
        app.registerActivityLifecycleCallbacks(this);
        r_2.k.h.a(this);


        loadCallback = new a_2.a_3() {
            @Override
            public void b(a_2 ad) {
                // Called when an app open ad has loaded.
                AppOpenManager.this.appOpenAd = ad;
                Log.e("AppOpenManager", "onAppOpenAdLoaded: ");
            }

            @Override
            public void a(o_2 loadAdError) {
                // Called when an app open ad has failed to load.
                Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError.b);
            }

        };

        loadAd();
    }

    /**
     * Requests one ad for the unit id in R.string.admobAppOpen. The result arrives later through
     * loadCallback, so appOpenAd stays null until then, and each call made in the meantime starts
     * another request.
     */
    public void loadAd() {
        // Do not load another ad while an unused one is available.
        if (appOpenAd != null) {
            return;
        }

        loadCallback = new a_2.a_3() {
            @Override
            public void b(a_2 ad) {
                // Called when an app open ad has loaded.
                AppOpenManager.this.appOpenAd = ad;
                Log.e("AppOpenManager", "onAppOpenAdLoaded: ");
            }

            @Override
            public void a(o_2 loadAdError) {
                // Called when an app open ad has failed to load.
                Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError.b);
            }

        };
        f_2 request = new f_2(new f_2.a_2());
        a_2.a(app, app.getResources().getString(R.string.admobAppOpen), request,
                1, loadCallback);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.e("AppOpenManager", "onActivityResumed: " + activity.getClass().getSimpleName());
        // Returns without showing or loading when the app did not come from background, the
        // activity is excluded, or AppLinks.disableAppOpenAd is set.
        if (!isBackgrounded || excludedActivities.contains(currentActivity.getClass().getSimpleName()) || AppLinks.disableAppOpenAd) {
            return;
        }
        // If no ad can be shown, loadAd is asked for one; it returns at once when an ad is already
        // held, as it is while isAdShowing is true.
        if (!isAdShowing && appOpenAd != null) {
            Log.e("AppOpenManager", "Will show ad.");

            AppOpenManagerCallback callback = new AppOpenManagerCallback(AppOpenManager.this);
            df2 ad = (df2) AppOpenManager.this.appOpenAd;
            ad.b.c = callback;
            // SHOW THE AD!
            if (currentActivity == null) {
                s6.a_2.w2("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                // A RemoteException from the show call is logged and swallowed, and appOpenAd is
                // left as it is here.
                ad.a.X3(new n7.b_2<>(currentActivity), ad.b);
            } catch (RemoteException e) {
                s6.a_2.o2("#007 Could not call remote method.", e);
            }

        } else {
            Log.e("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Unlike the other activity callbacks, this one leaves isBackgrounded alone, so the flag
        // set in background lasts until the resume that follows.
        currentActivity = activity;
        Log.e("AppOpenManager", "onActivityStarted: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e("AppOpenManager", "onActivityStopped: " + activity.getClass().getSimpleName());
        isBackgrounded = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.e("AppOpenManager", "onActivityCreated: " + activity.getClass().getSimpleName());
        isBackgrounded = false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
        Log.e("AppOpenManager", "onActivityDestroyed: " + activity.getClass().getSimpleName());
        isBackgrounded = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e("AppOpenManager", "onActivityPaused: " + activity.getClass().getSimpleName());
        isBackgrounded = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.e("AppOpenManager", "onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
        isBackgrounded = false;
    }


    @q_2(e_2.a_2.ON_STOP)
    public void onAppBackgrounded() {
        isBackgrounded = true;
        Log.e("AppOpenManager", "App in background");
    }

}
