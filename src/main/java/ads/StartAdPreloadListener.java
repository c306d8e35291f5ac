/*
 * Caches a delivered native ad for later use. m() logs, sets StartActivity.adReady to true and
 * stores the ad in the static AppLinks.nativeAd, first destroying any ad already cached there.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.StartActivity;

import app.ads.AppLinks;

import p7.e5_2;

public class StartAdPreloadListener implements q6.k_2.a_2 {
    public final StartActivity startActivity;
    public StartAdPreloadListener(StartActivity activity) {
            this.startActivity = activity;
        }
       @Override
       public void m(q6.k_2 unifiedNativeAd) {

           Log.e("TAG", "onUnifiedNativeAdLoaded: " );
           startActivity.adReady = true;
           if (AppLinks.nativeAd != null) {
               // Release the previously cached ad before replacing it
               e5_2 previousAd = (e5_2) AppLinks.nativeAd;
               try {
                   // The destroy goes through the e5_2 field a and may throw RemoteException. That
                   // exception is handed to s6.a_2.d2, and the old reference is still cleared and
                   // replaced.
                   previousAd.a.destroy();
               } catch (RemoteException e) {
                   s6.a_2.d2("", e);
               }
               AppLinks.nativeAd = null;
           }
           // AppLinks holds at most one cached native ad at a time.
           AppLinks.nativeAd = unifiedNativeAd;

       }
   }
