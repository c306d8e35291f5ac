/*
 * Shows a grid of other apps read from a cached JSON list and replaces the back action with an
 * exit dialog. checkExitTime uses the stored fetch time and the network state to choose between
 * fetchExitData, which downloads the list again, and loadExitApps, which builds the grid from the
 * cache. A successful download saves the JSON and its time and then runs checkExitTime again. The
 * app lists are static, so their contents outlive a single activity instance.
 */
package com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import adapter.MoreAppsAdapter;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import f.h_2;

import data.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPrefs;

public class BackActivity extends h_2 {
    /**
     * Parallel lists indexed by grid position: entry i of each list belongs to the same app.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public AppPrefs preferences;
    public Dialog exitDialog;
    public GridView appGrid;
    public Uri selectedUri;
    /**
     * Set only after a successful download; while it is false, loadExitApps starts a fetch when
     * the cache is empty or has no entries.
     */
    public boolean hasFetchedExitData = false;
    public int hoursSinceExit;
    public FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        appGrid = findViewById(R.id.gvAppList);
        // preferences and appGrid must be assigned before checkExitTime, which reads the first
        // and, through loadExitApps, uses the second.
        preferences = AppPrefs.getInstance(this);
        checkExitTime();
        exitDialog = new Dialog(this, R.style.MyDialog);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setContentView(R.layout.back_dailog);
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    public final void checkExitTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Formatting now and parsing it back drops the milliseconds, so both dates have one-second
        // precision.
        String time = format.format(calendar.getTime());
        String lastSavedTime = preferences.getString("time_of_get_app_EXIT");

        // Whole hours are computed by dividing by 3,600,000 ms and truncating, so 10:00 to 16:30
        // gives 6 and a fetch, while 10:00 to 15:59 gives 5 and the cache. A missing or unparsable
        // saved time throws and sets 0, which also uses the cache.
        try {
            Date currentDate = format.parse(time);
            Date lastDate = format.parse(lastSavedTime);
            long diff = currentDate.getTime() - lastDate.getTime();
            hoursSinceExit = (int) (diff / (60l * 60l * 1000l));
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceExit = 0;
        }

        // A negative age, as when the clock moved back, refreshes like one of six hours; when
        // offline, the cache is used at any age.
        if (hoursSinceExit < 0 || hoursSinceExit >= 6) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnected) {
                fetchExitData();
                return;
            }
        }
        loadExitApps();
    }

    /**
     * Fetches on a background thread. On success it stores the JSON and its time, then calls
     * checkExitTime again. The fresh timestamp gives 0 hours, so that call loads the cached apps;
     * an empty answer is not fetched again by loadExitApps. Errors are ignored.
     */
    public final void fetchExitData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.send("", "exit_14/850", false, new ApiClient.ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        hasFetchedExitData = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        preferences.putString("exit_json", response);
                        String timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
                        preferences.putString("time_of_get_app_EXIT", timestamp);
                        checkExitTime();
                    }

                    // hasFetchedExitData stays false, so a later loadExitApps call with an empty
                    // cache starts another fetch.
                    @Override
                    public void onError(int code, String response) {

                    }
                });
            }
        }).start();
    }

    /**
     * Rebuilds the static lists from exit_json only when its data array has entries; an empty
     * array or cache leaves the lists as they were. A missing field throws JSONException after the
     * clear, so the lists hold only the items before it and no adapter is set.
     */
    public final void loadExitApps() {
        String cachedData = preferences.getString("exit_json");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedData);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                if (dataArray.length() > 0) {
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObj = dataArray.getJSONObject(i);
                        String appName = jsonObj.getString("application_name");
                        String appLink = jsonObj.getString("application_link");
                        String iconFile = jsonObj.getString("icon");
                        System.out.println("photo_name -" + appName);
                        System.out.println("photo_link -" + appLink);
                        System.out.println("photo_icon -" + iconFile);
                        // Each icon file name is appended to a fixed image base path.
                        iconUrls.add("http://exitapps.example/images/" + iconFile);
                        appNames.add(appName);
                        appLinks.add(appLink);
                    }
                    MoreAppsAdapter adapter = new MoreAppsAdapter(this, appLinks, iconUrls, appNames);
                    // The adapter is set on the UI thread because this method can also be reached
                    // from the fetch callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            appGrid.setAdapter(adapter);
                        }
                    });
                } else if (!hasFetchedExitData) {
                    fetchExitData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!hasFetchedExitData) {
            fetchExitData();
        }

        // The listener is attached on every call, even when no adapter was set.
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Folds a position past the end of the list back into range: with 4 links,
                // position 9 gives 9/4 = 2 and 9 - 8 = 1.
                if ((position / appLinks.size()) >= 1) {
                    position = position - (position / appLinks.size()) * appLinks.size();
                    selectedUri = Uri.parse(appLinks.get(position));
                }

                selectedUri = Uri.parse(appLinks.get(position));
                // A link the device cannot open raises ActivityNotFoundException, which only shows
                // a toast.
                Intent openAppIntent = new Intent(Intent.ACTION_VIEW, selectedUri);
                try {
                    startActivity(openAppIntent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Does not call super, so back never closes the activity directly; it only shows exitDialog.
     * The click listeners are set again on each press, replacing the earlier ones.
     */
    @Override
    public void onBackPressed() {
        ImageView imgExitYes = exitDialog.findViewById(R.id.img_exit_yes);
        ImageView imgExitNo = exitDialog.findViewById(R.id.img_exit_no);
        ImageView txtRateUs = exitDialog.findViewById(R.id.txt_rateus);

        LinearLayout llMainExit = exitDialog.findViewById(R.id.ll_main);
        LinearLayout llRateUs = exitDialog.findViewById(R.id.ll_rate);
        nativeAdContainer = exitDialog.findViewById(R.id.native_ad_container);
        LinearLayout llExitTop = exitDialog.findViewById(R.id.ll_ad);
        llRateUs.setBackground(getResources().getDrawable(R.drawable.exit_dailog_bg));


        txtRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's own package name.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        imgExitNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled and StartActivity is started on top; this activity is
                // not finished.
                exitDialog.cancel();

                Intent intent = new Intent(BackActivity.this, StartActivity.class);
                startActivity(intent);

            }
        });
        imgExitYes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The dialog is dismissed and ThankYouActivity is started, without finishing this
                // activity.
                exitDialog.dismiss();
                startActivity(new Intent(getApplicationContext(), ThankYouActivity.class));
            }
        });

        exitDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
