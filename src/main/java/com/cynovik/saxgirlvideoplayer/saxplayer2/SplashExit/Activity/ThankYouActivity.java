/*
 * Shows a full-screen thank-you screen with a native ad. The OK image closes the app's activities
 * through finishAffinity, and back presses are ignored, so OK is the only way out. onCreate sets
 * up the ad in the same order as the start screen: loaded-ad listener, video options, ad listener,
 * build, then request. It skips the request if building fails.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import ads.ThankYouNativeAdListener;
import ads.ThankYouNativeAdLoaderListener;

import f.h_2;

import n6.e_2;
import n6.u_2;

import p7.bb;
import p7.cj2;
import p7.jm2;
import p7.km2;
import p7.nk2;
import p7.p5_2;
import p7.uj2;
import p7.vi2;
import p7.x2_2;
import p7.zj2;

import q6.d_2;

public class ThankYouActivity extends h_2 {

    public ImageView okButton;
    public LinearLayout nativeAdContainer;
    public ImageView bigImage;
    public ImageView smallImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // The fullscreen flag is applied after the layout is set and hides the status bar for this
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        okButton = findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
            }
        });

        // These views are kept in public fields; both ad listeners receive this activity.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        bigImage = findViewById(R.id.iv_thnkyou_big);
        smallImage = findViewById(R.id.iv_thnkyou_small);
        // Native ad with AdMob
        String nativeAdUnitId = getString(R.string.admob_native);
        s6.a_2.i(this, "context cannot be null");
        // Each configuration step below logs a RemoteException and moves on, so one failure does
        // not stop the following steps.
        nk2 adLoaderBuilder = (nk2) new uj2(zj2.j.b, this, nativeAdUnitId, new bb()).b(this, false);
        ThankYouNativeAdLoaderListener listener = new ThankYouNativeAdLoaderListener(this);
        try {
            adLoaderBuilder.p5(new p5_2(listener));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to add google native ad listener", e);
        }
        u_2 videoOptions = new u_2.a_2().a();
        d_2.a_2 optionsBuilder = new d_2.a_2();
        optionsBuilder.e = videoOptions;
        d_2 options = optionsBuilder.a();
        try {
            adLoaderBuilder.x3(new x2_2(options));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to specify native ad options", e);
        }
        ThankYouNativeAdListener adListener = new ThankYouNativeAdListener(this);
        try {
            adLoaderBuilder.C0(new vi2(adListener));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to set AdListener.", e);
        }
        e_2 adLoader;
        try {
            // If building fails the loader is null and no ad is requested.
            adLoader = new e_2(this, adLoaderBuilder.m4());
        } catch (RemoteException e) {
            s6.a_2.d2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        jm2 requestBuilder = new jm2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        km2 request = new km2(requestBuilder);
        if (adLoader != null) {
            try {
                // Sends the request; a failure is only logged and the screen stays usable without
                // the ad.
                adLoader.b.g1(cj2.a(adLoader.a, request));
            } catch (RemoteException e) {
                s6.a_2.d2("Failed to load ad.", e);
            }
        }
    }

    /**
     * Left empty so the back key does nothing; the OK button is the exit.
     */
    @Override
    public void onBackPressed() {
    }

}
