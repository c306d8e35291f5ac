/*
 * Home screen with four buttons (start, more apps, privacy, rate), a promo card, a native ad
 * request and a custom back-press flow. onCreate builds interstitialAd, wires the buttons to
 * onClick, and, only when a network is present, fills the promo card from StartActivity's static
 * lists at a random adIndex; otherwise it shows the banner layout. It then configures a native ad
 * builder step by step and requests one ad if the loader was built. The interstitialAd set up here
 * is checked again in OpenCasting and onBackPressed, and settings must be loaded in onCreate
 * before onBackPressed reads it.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovik.saxgirlvideoplayer.saxplayer2.Activity.MainVideoAct;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import f.h_2;

import java.util.Random;

import ads.OpenPlayStoreClickListener;
import ads.MainAdListener;
import ads.MainAdEmptyListener;
import ads.MainNativeAdListener;

import n6.e_2;
import n6.f_2;
import n6.n_2;
import n6.u_2;

import p7.bb;
import p7.cj2;
import p7.jm2;
import p7.km2;
import p7.nk2;
import p7.oj2;
import p7.p5_2;
import p7.uj2;
import p7.vi2;
import p7.x2_2;
import p7.zj2;

import prefs.AppPrefs;
import app.ads.AppLinks;

public class MainActivity extends h_2 implements View.OnClickListener {
    public ImageView b_start, b_more, b_privacy, imgRate, adIcon, adBanner;
    public TextView adMsg, adApp;
    /**
     * Set true on the first back press and reset by a task posted 2000 ms later; a second press
     * inside that window exits.
     */
    public boolean exitPressed = false;
    public LinearLayout nativeAdContainer, llAd, llBanner;
    public n_2 interstitialAd;
    public AppPrefs settings;
    public RatingBar ratings;
    /**
     * Chosen only in the online branch of onCreate; offline it stays 0 and the promo views stay
     * unassigned.
     */
    public int adIndex;
    public TextView txt_appname;


    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True for a connected or connecting network; false when there is no active network at
        // all.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Starts MainVideoAct first, then, if interstitialAd exists and a() returns true, calls f()
     * and records AppLinks.interstitialShown; this activity is not finished, so back from the
     * player returns here.
     */
    public final void OpenCasting() {
        startActivity(new Intent(getApplicationContext(), MainVideoAct.class));
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
            AppLinks.interstitialShown =true;
        }
    }

    @Override
    public void onBackPressed() {

        String exit_json = settings.getString("exit_json");
        // The double-press path runs only when no exit_json is stored (null or "") and the device
        // is offline; for example, offline with a stored exit_json still goes to BackActivity.
        if (TextUtils.isEmpty(exit_json)&&!isNetworkConnected()) {

            if (exitPressed) {
                super.onBackPressed();

            } else {
                exitPressed = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The Handler binds to the calling thread's looper, which is the main thread here,
                // so the reset runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPressed = false;
                    }
                }, 2000);
            }

        }else {
            Intent linkActivity = new Intent(this, BackActivity.class);
            startActivity(linkActivity);

            if (interstitialAd != null && interstitialAd.a()) {
                interstitialAd.f();
                AppLinks.interstitialShown =true;
            }
            // Removes this screen from the back stack, so leaving BackActivity does not return
            // here.
            finish();


        }
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {


            case R.id.img_start:

                // Below Android M, permissions are granted at install time, so the player opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                    // The inner check repeats the outer one; when storage write is not granted, a
                    // request with code 3 is made and the click returns without opening the
                    // player, so a later tap is needed once it is granted.
                    if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                        if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                            requestPermissions(new String[]{
                                    WRITE_EXTERNAL_STORAGE}, 3);

                            return;
                        }
                        return;
                    }


                    OpenCasting();
                } else
                    OpenCasting();


                break;
            case R.id.img_privacy:
                startActivity(new Intent(getApplicationContext(), WebActivity.class));

                break;
            case R.id.img_more:


                // Any app that handles ACTION_VIEW for this URL may open it; with none, the toast
                // is shown instead of a crash.
                Uri store = Uri.parse(AppLinks.moreAppsUrl);
                Intent gotostore = new Intent(Intent.ACTION_VIEW, store);
                try {
                    startActivity(gotostore);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.img_rate:
                if (isNetworkConnected()) {
                    Uri store2 = Uri.parse("market://details?id=" + getPackageName());
                    Intent gotostore2 = new Intent(Intent.ACTION_VIEW, store2);
                    try {
                        startActivity(gotostore2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Chek Your Internet Connection", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main1);
        // interstitialAd gets the interstitial_full_screen string and a MainAdListener, then b()
        // receives an f_2 built from a default a_2 builder.
        interstitialAd = new n_2(this);
        interstitialAd.d(getString(R.string.interstitial_full_screen));
        interstitialAd.c(new MainAdListener(this));

        f_2.a_2 adRequestBuilder = new f_2.a_2();
        interstitialAd.b(new f_2(adRequestBuilder));
        // Must run before any back press, since onBackPressed reads exit_json through settings.
        settings = AppPrefs.getInstance(this);

        imgRate = (ImageView) findViewById(R.id.img_rate);
        txt_appname = (TextView) findViewById(R.id.txt_appname);
        llAd = (LinearLayout) findViewById(R.id.llAd);
        llBanner = (LinearLayout) findViewById(R.id.banner_layout);
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        b_start = (ImageView) findViewById(R.id.img_start);
        b_start.setOnClickListener(this);
        b_more = (ImageView) findViewById(R.id.img_more);
        b_more.setOnClickListener(this);
        b_privacy = (ImageView) findViewById(R.id.img_privacy);
        b_privacy.setOnClickListener(this);
        imgRate.setOnClickListener(this);

        if (isNetworkConnected()) {
            llBanner.setVisibility(View.GONE);
            llAd.setVisibility(View.VISIBLE);
            // These views are looked up only in the online branch, so they stay null when offline.
            adIcon = (ImageView) findViewById(R.id.ad_app_icon);
            ratings = (RatingBar) findViewById(R.id.ad_stars);
            adBanner = (ImageView) findViewById(R.id.ad_banner);
            adMsg = (TextView) findViewById(R.id.ad_call_to_install);
            adApp = (TextView) findViewById(R.id.ad_appname);


            // Gives an index within the lists (0 while they are empty). Only the last of these
            // identical assignments takes effect.
            int listSize = Math.max(1, StartActivity.appLinks.size());
            // Example with three entries: nextInt returns 74, and 74 % 3 = 2 selects the third
            // app.
            adIndex = new Random().nextInt(100000) % listSize;
            adIndex = new Random().nextInt(100000) % listSize;
            adIndex = new Random().nextInt(100000) % listSize;
            adIndex = new Random().nextInt(100000) % listSize;
            // The card is hidden only when all four lists are empty. StartActivity fills them
            // together, so adIndex is within each of them.
            if (StartActivity.bannerUrls.isEmpty() && StartActivity.appLinks.isEmpty() && StartActivity.iconUrls.isEmpty() && StartActivity.appNames.isEmpty()) {
                llAd.setVisibility(View.GONE);
                llBanner.setVisibility(View.VISIBLE);
            } else {
                // The icon, banner and name for the card all use the same adIndex, so they
                // describe one app.
                imaging.ImageLoader.with(this).load(StartActivity.iconUrls.get(adIndex)).into(adIcon);
                imaging.ImageLoader.with(this).load(StartActivity.bannerUrls.get(adIndex)).into(adBanner);
                adApp.setText(StartActivity.appNames.get(adIndex));
                // The rating bar always shows a fixed 4.0, whatever app is picked.
                ratings.setRating(4.0f);
                adMsg.setOnClickListener(new OpenPlayStoreClickListener(this));
            }


        } else {
            // Offline, only the banner layout is shown and no promo data is read.
            llBanner.setVisibility(View.VISIBLE);
            llAd.setVisibility(View.GONE);

        }

        Typeface type = Typeface.createFromAsset(getAssets(), "main_font.ttf");
        // Typeface.createFromAsset throws if main_font.ttf is absent from assets, which would stop
        // onCreate here.
        txt_appname.setTypeface(type);



        String admobNativeID = getString(R.string.admob_native);

        s6.a_2.i(this, "context cannot be null");
        oj2 adManagerCreator = zj2.j.b;
        bb adapterCreator = new bb();
        // The builder is created with the admob_native string and a new bb; each later step sends
        // one setting to it.
        nk2 builder = (nk2) new uj2(adManagerCreator, this, admobNativeID, adapterCreator).b(this, false);

        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        // Each builder step has its own try, so a failure in one step is logged and setup
        // continues.
        try {
            builder.p5(new p5_2(nativeAdListener));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to add google native ad listener", e);
        }

        u_2 videoOptions = new u_2.a_2().a();
        q6.d_2.a_2 optionsBuilder = new q6.d_2.a_2();
        optionsBuilder.e = videoOptions;
        // The default u_2 video options are placed in field e of the options builder before a()
        // builds nativeOptions.
        q6.d_2 nativeOptions = optionsBuilder.a();

        try {
            builder.x3(new x2_2(nativeOptions));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to specify native ad options", e);
        }

        MainAdEmptyListener adListener = new MainAdEmptyListener(this);
        try {
            builder.C0(new vi2(adListener));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to set AdListener.", e);
        }

        e_2 adLoader;
        try {
            // On failure adLoader is null and no ad is requested.
            adLoader = new e_2(this, builder.m4());
        } catch (RemoteException e) {
            s6.a_2.d2("Failed to build AdLoader.", e);
            adLoader = null;
        }

        jm2 adRequestData = new jm2();
        adRequestData.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        km2 adRequest = new km2(adRequestData);
        // Skipped when building the loader failed; otherwise a load failure is only logged.
        if (adLoader != null) {
            try {
                adLoader.b.g1(cj2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                s6.a_2.d2("Failed to load ad.", e);
            }
        }

    }
}
