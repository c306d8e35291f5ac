/*
 * Shows the native ad held in AppLinks.nativeAd as a full-screen activity with a close label that
 * counts down. onCreate inflates a UnifiedNativeAdView, binds each asset of the ad to its view,
 * adds the view to nativeContainer and then schedules CountdownTask. Together with
 * CountdownTextUpdater, that task lowers secondsLeft once a second. Without an ad, onCreate calls
 * onBackPressed, which sets RESULT_OK and finishes.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import f.h_2;

import app.ads.AppLinks;

import java.util.List;
import java.util.Timer;

import ads.FullScreenBackClickListener;
import ads.FullScreenAdCallback;

import n6.t_2;

import p7.e5_2;

import q6.k_2;

public class FullScreenNativeAd extends h_2 {

    /**
     * Start of the countdown, matching the initial "Close | 5" label; only CountdownTextUpdater
     * decrements it.
     */
    public int secondsLeft = 5;

    public LinearLayout adContainer;
    public k_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_native_full_screen);


        // A transparent window background with match-parent size lets the ad layout fill the
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer = findViewById(R.id.nativeContainer);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                .inflate(R.layout.ad_content_native_full_screen, null);


        TextView cancelAd = adView.findViewById(R.id.adCancelBtn);
        cancelAd.setOnClickListener(new FullScreenBackClickListener(this));

        nativeAd = AppLinks.nativeAd;
        if (nativeAd != null) {

            t_2 videoController = nativeAd.h();
            videoController.b(new FullScreenAdCallback(FullScreenNativeAd.this));
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            ImageView mainImageView = adView.findViewById(R.id.ad_image);

            // videoController.a() picks the view: when it is true the MediaView is registered and
            // the ImageView hidden; otherwise the reverse, and the first image of the ad fills the
            // ImageView.
            if (videoController.a()) {
                adView.setMediaView(mediaView);
                mainImageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                List<q6.c_2.b_2> images = ((e5_2) nativeAd).b;
                // An empty or null image list throws here; the exception is ignored and the image
                // view stays blank.
                try {
                    mainImageView.setImageDrawable(images.get(0).a());
                } catch (Exception e) {
                }
            }

            // The asset views must be registered before the get...View calls below, which return
            // what is set here.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());

            // Each optional asset follows one rule: a null value hides its view, otherwise the
            // value is set and the view made visible.
            if (((e5_2) nativeAd).c == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        ((e5_2) nativeAd).c.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.e() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.e());
            }

            if (nativeAd.g() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.g());
            }

            if (nativeAd.f() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.a() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called after every view is registered and filled, so the ad is attached to the
            // complete layout.
            adView.setNativeAd(nativeAd);

        } else {
            // finish does not end onCreate, so the unfilled adView is still added and the
            // countdown is still scheduled.
            onBackPressed();
        }

        // adView is added before the activity-level findViewById below, because adCancelBtn lives
        // in adView and can be found only once adView is in the window.
        adContainer.removeAllViews();
        adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        @SuppressLint("WrongViewCast") TextView close = findViewById(R.id.adCancelBtn);
        close.setText("Close | 5");

        Timer timer = new Timer();
        // The first tick comes after one second and then one each second; the timer runs until
        // CountdownTextUpdater cancels it at zero.
        timer.scheduleAtFixedRate(new CountdownTask(this, timer), 1000, 1000);

    }

    /**
     * Does not call super; it finishes with RESULT_OK and the popup animations instead of the
     * default transition.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        this.finish();
    }


}
