/*
 * Shows the launch screen: it lists other apps from a cached or freshly fetched JSON payload,
 * loads two native ads, and opens the main screen when the start image is tapped. onCreate calls
 * checkSplashTime, which uses the stored fetch time to choose between refetching and showing the
 * cache. fetchSplashData stores the response and its time on a background thread, then calls
 * checkSplashTime again, which now leads to showSplashData. showSplashData fills four static lists
 * in parallel, binds them to the grid and opens the tapped link. hasFetchedSplashData stops
 * showSplashData from asking for another fetch once one has succeeded.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import adapter.MoreAppsAdapter;

import ads.StartAdFailureListener;
import ads.StartAdPreloadListener;
import ads.StartAdEmptyListener;
import ads.StartNativeAdListener;

import data.ApiClient;
import app.ads.AppLinks;

import f.h_2;

import helper.AppNameTask;
import prefs.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import n6.e_2;
import n6.u_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

public class StartActivity extends h_2 implements View.OnClickListener {

    /**
     * Parallel lists indexed alike: entry i of each describes the i-th app in the cached payload.
     * They are static, so their contents outlive this activity and are shared by every instance.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public static ArrayList<String> bannerUrls = new ArrayList<>();

    public TextView appNameText;
    public AppPrefs appPrefs;
    /**
     * Whole hours since the last stored fetch time, truncated toward zero; set to 0 when that time
     * is missing or unreadable.
     */
    public long elapsedMillis = 0;
    public int elapsedHours = 0;
    /**
     * Starts false and is not changed in this class; onClick shows the full-screen ad only while
     * it is true.
     */
    public boolean adReady = false;
    public Uri selectedUri;
    public GridView moreAppsGrid;
    public ImageView startImage;
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor sharedPrefsEditor;
    public String gmState;
    public FrameLayout adPlaceholder;
    /**
     * True for two seconds after the first offline back press; a second press inside that window
     * takes the exit path.
     */
    public boolean backPressedOnce = false;
    /**
     * Set when a fetch succeeds; after that, showSplashData no longer refetches when the payload
     * is empty.
     */
    public boolean hasFetchedSplashData = false;

    @Override
    public void onBackPressed() {
        // Back skips the exit screen only when no exit payload is cached and there is no network;
        // in every other case BackActivity takes over and this activity finishes.
        if (TextUtils.isEmpty(appPrefs.getString("exit_json")) && !isNetworkAvailable()) {
            if (backPressedOnce) {
                g.a();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so presses at 0 ms and 1500 ms exit, while presses at
            // 0 ms and 2500 ms only show the toast twice.
            new Handler().postDelayed(() -> backPressedOnce = false, 2000);
        } else {
            startActivity(new Intent(this, BackActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        appPrefs = AppPrefs.getInstance(this);

        // The "gm" flag makes sure the task below runs only once
        sharedPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmState = sharedPrefs.getString("gm", "");
        // An empty value means first launch; it is set to "0", and commit writes synchronously so
        // the read on the following line already sees "0".
        if (gmState.equals("")) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gmState = sharedPrefs.getString("gm", "");
        }
        // The flag moves to "1" only when the network is up at launch, so after an offline launch
        // it stays "0" and the task is tried again on a later online launch.
        if (isNetworkAvailable()) {
            try {
                if (gmState.equals("0")) {
                    AppNameTask appNameTask = new AppNameTask(getApplicationContext());
                    appNameTask.execute(getString(R.string.app_name));
                    sharedPrefsEditor = sharedPrefs.edit();
                    sharedPrefsEditor.putString("gm", "1");
                    sharedPrefsEditor.commit();
                }
            } catch (Exception e) {
            }
        }

        moreAppsGrid = findViewById(R.id.grid_More_Apps);
        startImage = findViewById(R.id.img_s_start);
        startImage.setOnClickListener(this);
        appNameText = findViewById(R.id.txt_appnamee);
        // Must run after the grid is found, because showSplashData may bind and configure it
        // straight away.
        checkSplashTime();
        Typeface appnamefont = Typeface.createFromAsset(getAssets(), "main_font.ttf");
        appNameText.setTypeface(appnamefont);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // Small native ad with AdMob
        String smallNativeAdUnitId = getString(R.string.small_native_admob);
        s6.a_2.i(this, "context cannot be null");
        // Builder for the small native ad with its unit id; each configuration step below logs a
        // RemoteException and carries on, so one failed step stops neither the next steps nor
        // onCreate.
        nk2 smallAdLoaderBuilder = (nk2) new uj2(zj2.j.b, this, smallNativeAdUnitId, new bb()).b(this, false);
        StartNativeAdListener smallLoadedListener = new StartNativeAdListener(this);
        try {
            smallAdLoaderBuilder.p5(new p5_2(smallLoadedListener));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to add google native ad listener", e);
        }
        u_2 smallVideoOptions = new u_2.a_2().a();
        d_2.a_2 smallOptionsBuilder = new d_2.a_2();
        smallOptionsBuilder.e = smallVideoOptions;
        d_2 smallOptions = smallOptionsBuilder.a();
        try {
            smallAdLoaderBuilder.x3(new x2_2(smallOptions));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to specify native ad options", e);
        }
        StartAdEmptyListener smallAdListener = new StartAdEmptyListener(this);
        try {
            smallAdLoaderBuilder.C0(new vi2(smallAdListener));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to set AdListener.", e);
        }
        e_2 smallAdLoader;
        try {
            // If building fails the loader is null and no ad is requested.
            smallAdLoader = new e_2(this, smallAdLoaderBuilder.m4());
        } catch (RemoteException e) {
            s6.a_2.d2("Failed to build AdLoader.", e);
            smallAdLoader = null;
        }
        jm2 smallRequestBuilder = new jm2();
        smallRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        km2 smallRequest = new km2(smallRequestBuilder);
        if (smallAdLoader != null) {
            try {
                // Sends the request; a RemoteException is only logged and the screen works without
                // this ad.
                smallAdLoader.b.g1(cj2.a(smallAdLoader.a, smallRequest));
            } catch (RemoteException e) {
                s6.a_2.d2("Failed to load ad.", e);
            }
        }

        // Native ad with AdMob
        String nativeAdUnitId = getString(R.string.admob_native);
        s6.a_2.i(this, "context cannot be null");
        // The second loader repeats the same steps for the regular native unit with its own
        // listeners, whether or not the small ad succeeded.
        nk2 adLoaderBuilder = (nk2) new uj2(zj2.j.b, this, nativeAdUnitId, new bb()).b(this, false);
        StartAdPreloadListener listener = new StartAdPreloadListener(this);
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
        StartAdFailureListener adListener = new StartAdFailureListener(this);
        try {
            adLoaderBuilder.C0(new vi2(adListener));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to set AdListener.", e);
        }
        e_2 adLoader = null;
        try {
            adLoader = new e_2(this, adLoaderBuilder.m4());
        } catch (RemoteException e) {
            s6.a_2.d2("Failed to build AdLoader.", e);
        }
        jm2 requestBuilder = new jm2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        km2 request = new km2(requestBuilder);
        // adLoader is still null if building failed, and then no ad is requested.
        if (adLoader != null) {
            try {
                adLoader.b.g1(cj2.a(adLoader.a, request));
            } catch (RemoteException e) {
                s6.a_2.d2("Failed to load ad.", e);
            }
        }
    }

    /**
     * The request runs on a new thread so onCreate is not blocked; onError does nothing, so a
     * failed fetch keeps the old JSON and time, and when this fetch came from a stale cache the
     * grid stays empty for this launch.
     */
    public final void fetchSplashData() {
        new Thread(
                () -> ApiClient.send("", "main_14/850", false, new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        hasFetchedSplashData = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        // The raw response is cached as is; it is parsed only later, in
                        // showSplashData.
                        appPrefs.putString("splash1_json", response);
                        Calendar calendar = Calendar.getInstance();
                        // Uses the same pattern that checkSplashTime parses, so the two formats
                        // have to stay in step.
                        String fetchTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.getTime());
                        appPrefs.putString("time_of_get_app_splash", fetchTime);
                        // Re-entering the check now sees zero elapsed hours and takes the display
                        // branch, which does not fetch again after this success.
                        checkSplashTime();
                    }

                    @Override
                    public void onError(int code, String response) {

                    }
                })
        ).start();
    }

    /**
     * A network that is still connecting also counts as available, so a request can still fail
     * after this returns true.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void checkSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Both times pass through the same text format, which drops milliseconds: a stored
        // 10:00:00 and a current 16:30:59 give 23459000 ms, and integer division turns that into 6
        // hours.
        String currentTimestamp = simpleDateFormat.format(calendar.getTime());
        String previousTimestamp = appPrefs.getString("time_of_get_app_splash");
        try {
            Date currentDate = simpleDateFormat.parse(currentTimestamp);
            Date previousDate = simpleDateFormat.parse(previousTimestamp);
            elapsedMillis = currentDate.getTime() - previousDate.getTime();
            elapsedHours = (int) (elapsedMillis / (60 * 60 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            // A missing stored time (first run) or an unreadable one counts as 0 hours, so the
            // cache branch runs, and showSplashData fetches when no JSON is cached.
            elapsedHours = 0;
        }

        // Negative hours mean the stored time lies in the future, for example after a clock
        // change, and are treated as stale. Stale data is refetched when online and shown as is
        // when offline.
        if (elapsedHours < 0 || elapsedHours >= 6) {
            if (isNetworkAvailable()) {
                fetchSplashData();
            } else {
                showSplashData();
            }
        } else {
            showSplashData();
        }

    }

    public final void showSplashData() {
        String jsonData = appPrefs.getString("splash1_json");
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // optString returns an empty string for a missing key, so the null test never
                // decides anything; an empty value leaves the current AppLinks value in place.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link")))
                    AppLinks.acLink = jsonObject.optString("ac_link");
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link")))
                    AppLinks.privacyLink = jsonObject.optString("privacy_link");
                if (jsonObject.optString("fb_intestial_id") != null && !TextUtils.isEmpty(jsonObject.optString("fb_intestial_id")))
                    jsonObject.optString("fb_intestial_id");
                if (jsonObject.optString("fb_native_id") != null && !TextUtils.isEmpty(jsonObject.optString("fb_native_id")))
                    jsonObject.optString("fb_native_id");
                if (jsonObject.optString("fb_native_banner_id") != null && !TextUtils.isEmpty(jsonObject.optString("fb_native_banner_id")))
                    jsonObject.optString("fb_native_banner_id");
                if (jsonObject.optString("startapp_id") != null && !TextUtils.isEmpty(jsonObject.optString("startapp_id")))
                    jsonObject.optString("startapp_id");

                // A missing "data" key throws a JSONException, which is caught below without a
                // refetch or a grid update.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // The lists are cleared only when new entries exist, so an empty array keeps the
                // previous entries and triggers a refetch unless one has already succeeded.
                if (jsonArray.length() != 0) {
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    bannerUrls.clear();

                    // Each entry must have all four keys; a missing one throws and ends the loop
                    // after the lists were cleared, which leaves them partly filled and the grid
                    // unchanged.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject appJson = jsonArray.getJSONObject(i);
                        String appName = appJson.getString("application_name");
                        String appLink = appJson.getString("application_link");
                        String iconFile = appJson.getString("icon");
                        String bannerFile = appJson.getString("banner");
                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + iconFile);
                        // Icon and banner values are file names appended to a fixed base URL.
                        iconUrls.add("http://moreapps.example/store/images/" + iconFile);
                        appNames.add(appName);
                        appLinks.add(appLink);
                        bannerUrls.add("http://moreapps.example/store/images/" + bannerFile);
                    }

                    MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(this, appLinks, iconUrls, appNames);
                    // setAdapter is posted to the UI thread because this method also runs on the
                    // fetch thread, by way of checkSplashTime.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            moreAppsGrid.setAdapter(moreAppsAdapter);
                        }
                    });
                } else if (!hasFetchedSplashData) {
                    fetchSplashData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!hasFetchedSplashData) {
            fetchSplashData();
        }


        // Set on every call, replacing the previous listener; it reads appLinks when the item is
        // clicked.
        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // Maps a position past the end of the list back into range: with 4 links, position
                // 9 gives 9 / 4 = 2, so position becomes 9 - 2 * 4 = 1. Positions below the list
                // size are used unchanged.
                int pos = position / appLinks.size();
                if (pos >= 1) {
                    pos = appLinks.size();
                    int wrapCount = position / pos;
                    position = position - wrapCount * appLinks.size();
                    selectedUri = Uri.parse(appLinks.get(position));

                }
                selectedUri = Uri.parse(appLinks.get(position));
                // Opens the link in any app that handles it; if no app does, a toast is shown
                // instead of a crash.
                Intent playIntent = new Intent(Intent.ACTION_VIEW, selectedUri);
                try {
                    startActivity(playIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }


            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_s_start) {
            // From Android 6.0, the start image first asks for storage write permission with
            // request code 34; this class does not override the permission result callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if ((checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)) {
                        //Storage permission
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 34);
                    }
                } else {
                    // MainActivity is started first and the full-screen ad after it, so the ad
                    // sits above the main screen. This activity is not finished.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    if (AppLinks.nativeAd != null && adReady) {
                        startActivity(new Intent(this, FullScreenNativeAd.class));
                        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
                    }
                }
            } else {
                // Below Android 6.0, permissions are granted at install, so the launch runs
                // directly.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                if (AppLinks.nativeAd != null && adReady) {
                    startActivity(new Intent(this, FullScreenNativeAd.class));
                    overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
                }
            }
        }
    }
}
