package app.ads;

import q6.k_2;

/**
 * App-wide state shared by the screens, the ad listeners and the popup player.
 */
public class AppLinks {
    /** Set once an interstitial has been shown. */
    public static boolean interstitialShown = false;
    /** Opened by the home screen's "more apps" button. */
    public static String moreAppsUrl = "http://moreapps.example/store/";
    /** The one cached native ad; a newly loaded ad replaces (and destroys) the previous one. */
    public static k_2 nativeAd;
    /** When true, AppOpenManager shows no app-open ad. */
    public static boolean disableAppOpenAd = false;
    /** Cleared when an interstitial has closed. */
    public static boolean isAdLoading = false;
    /** "ac_link" of the start screen's backend data. */
    public static String acLink = "";
    /** Loaded by WebActivity; the backend's "privacy_link" replaces this default. */
    public static String privacyLink = "http://moreapps.example/privacy_policy.html";
    /** Popup player size: 0 full width, 1 a quarter smaller. */
    public static int screenMode = 0;
}
