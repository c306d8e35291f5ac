/*
 * Fills MainActivity's native ad slot when m() receives a q6.k_2 ad. If the network is connected,
 * it hides the llBanner and llAd layouts and shows nativeAdContainer. It then inflates the big
 * native layout, registers each asset view, and sets text on each one or hides it when the ad has
 * no value for it. Finally it replaces the container's contents with the filled view. With no
 * network nothing happens, and the delivered ad is never shown.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.MainActivity;

import n6.t_2;

import p7.e5_2;

public class MainNativeAdListener implements q6.k_2.a_2 {
    public final MainActivity mainActivity;
    public MainNativeAdListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

   @Override
   public void m(q6.k_2 unifiedNativeAd) {
       // Connectivity is checked when the ad arrives, so an ad delivered while offline leaves
       // every view as it was.
       if(mainActivity.isNetworkConnected()) {
           mainActivity.llBanner.setVisibility(View.GONE);
           mainActivity.llAd.setVisibility(View.GONE);
           mainActivity.nativeAdContainer.setVisibility(View.VISIBLE);
           UnifiedNativeAdView adView =
                   (UnifiedNativeAdView) mainActivity.getLayoutInflater()
                           .inflate(R.layout.ad_content_admob_native_big, null);
           // Show the ad.
           t_2 videoController = unifiedNativeAd.h();
           // Every delivery passes a new MainAdCallback, whose a() is empty, to b() on the t_2
           // returned by h().
           videoController.b(new MainAdCallback(mainActivity));
           MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
           ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
           // When videoController.a() is true, the MediaView is registered and the still image
           // hidden. Otherwise the ImageView is registered, the MediaView hidden, and the image
           // taken from the first entry of the e5_2 list b, so that list must be non-empty or
           // get(0) throws.
           if (videoController.a()) {
               adView.setMediaView(mediaView);
               imageView.setVisibility(View.GONE);
           } else {
               adView.setImageView(imageView);
               mediaView.setVisibility(View.GONE);
               imageView.setImageDrawable(((e5_2) unifiedNativeAd).b.get(0).a());
           }
           adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
           adView.setBodyView(adView.findViewById(R.id.ad_body));
           adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
           adView.setIconView(adView.findViewById(R.id.ad_app_icon));
           adView.setPriceView(adView.findViewById(R.id.ad_price));
           adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
           adView.setStoreView(adView.findViewById(R.id.ad_store));
           adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
           ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());
           ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
           ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
           // The ad is cast to e5_2 here and above, so any other q6.k_2 implementation throws
           // ClassCastException. A null nativeAdImpl.c hides the icon view; otherwise c.b becomes
           // its drawable.
           e5_2 nativeAdImpl = (e5_2) unifiedNativeAd;
           if (nativeAdImpl.c == null) {
               adView.getIconView().setVisibility(View.GONE);
           } else {
               ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
               adView.getIconView().setVisibility(View.VISIBLE);
           }
           // Missing price and store use GONE, so they take no space, while missing rating and
           // advertiser below use INVISIBLE, which keeps their slot in the layout.
           if (unifiedNativeAd.e() == null) {
               adView.getPriceView().setVisibility(View.GONE);
           } else {
               adView.getPriceView().setVisibility(View.VISIBLE);
               ((TextView) adView.getPriceView()).setText(unifiedNativeAd.e());
           }
           if (unifiedNativeAd.g() == null) {
               adView.getStoreView().setVisibility(View.GONE);
           } else {
               adView.getStoreView().setVisibility(View.VISIBLE);
               ((TextView) adView.getStoreView()).setText(unifiedNativeAd.g());
           }
           if (unifiedNativeAd.f() == null) {
               adView.getStarRatingView().setVisibility(View.INVISIBLE);
           } else {
               ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.f().floatValue());
               adView.getStarRatingView().setVisibility(View.VISIBLE);
           }
           if (unifiedNativeAd.a() == null) {
               adView.getAdvertiserView().setVisibility(View.INVISIBLE);
           } else {
               ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
               adView.getAdvertiserView().setVisibility(View.VISIBLE);
           }
           // The ad is attached to the view only after all asset views are registered and filled.
           adView.setNativeAd(unifiedNativeAd);

           // Clearing first keeps only the newest ad view in the container, so a second delivery
           // replaces the first instead of stacking under it.
           mainActivity.nativeAdContainer.removeAllViews();
           mainActivity.nativeAdContainer.addView(adView);
       }
   }

}
