/*
 * Full-screen start screen that waits five seconds and then moves on to StartActivity. onCreate
 * logs the signing certificate digests, adds this class's simple name to
 * AppOpenManager.excludedActivities, sets up interstitialAd and applies a font, then posts the
 * delayed task. When that task runs, canNavigate (kept in step by onPause and onResume) decides
 * whether it opens StartActivity, possibly calls f() on interstitialAd and finishes, or closes the
 * splash through onBackPressed.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import f.h_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ads.SplashAdListener;

import n6.f_2;
import n6.n_2;

import app.ads.AppLinks;

public class SplashActivity extends h_2 {
    public TextView txt_appname;
    public n_2 interstitialAd;
    /**
     * Cleared in onPause and set again in onResume, so if the user is away when the wait ends, the
     * delayed task backs out instead of opening the next screen.
     */
    public boolean canNavigate = true;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        printHashKey2();


        // The contains check keeps the list free of duplicates when the activity is created again.
        if (!AppOpenManager.excludedActivities.contains(getClass().getSimpleName())) {
            AppOpenManager.excludedActivities.add(getClass().getSimpleName());
        }


        // Set up the same way as in MainActivity, so the delayed task can test a() on it after
        // five seconds.
        interstitialAd = new n_2(this);
        interstitialAd.d(getString(R.string.interstitial_full_screen));
        interstitialAd.c(new SplashAdListener(this));

        f_2.a_2 adRequestBuilder = new f_2.a_2();
        interstitialAd.b(new f_2(adRequestBuilder));

        txt_appname  = (TextView) findViewById(R.id.txt_appname);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font_1.otf");
        txt_appname.setTypeface(tf);


        // The task is posted once, so if the user was away when it ran, the splash closes and is
        // not retried on return.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (canNavigate) {
                    Intent mainIntent = new Intent(SplashActivity.this,
                            StartActivity.class);
                    // StartActivity is started before f() and finish() are called, matching the
                    // order used in MainActivity.
                    SplashActivity.this.startActivity(mainIntent);
                    if (interstitialAd != null && interstitialAd.a()) {

                        interstitialAd.f();
                        AppLinks.interstitialShown =true;
                    }


                    SplashActivity.this.finish();
                } else {
                    // Runs while the activity is paused. super.onBackPressed() plus finish()
                    // closes the splash instead of navigating.
                    onBackPressed();
                }
            }
        }, 5000);
    }


    /**
     * For each signing certificate, writes the Base64 of its SHA digest to the error log with an
     * empty tag; any failure is logged and never thrown to onCreate.
     */
    public void printHashKey2() {
        try {

            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" is the standard Java name for SHA-1, so each line is a 20-byte digest in
                // Base64, which with DEFAULT ends in a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("", " " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("", "printHashKey()", e);
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        canNavigate = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        canNavigate = true;
    }
}
