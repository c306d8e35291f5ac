/*
 * Binds a freshly loaded native ad into the thank-you activity. m makes the container visible and
 * inflates the big native layout. It then picks the media view or the image view, registers each
 * asset view with the UnifiedNativeAdView, and fills or hides each view depending on which assets
 * the ad carries. Last, it attaches the ad and replaces whatever the container held. Some assets
 * are read through e5_2 fields instead of q6.k_2 calls, so the delivered ad must be an e5_2 or the
 * casts throw ClassCastException.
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
import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.ThankYouActivity;

import p7.e5_2;

/**
 * Shows a loaded native ad in the thank-you screen's container, using the big layout.
 */
public class ThankYouNativeAdLoaderListener implements q6.k_2.a_2 {
    /**
     * The activity whose public nativeAdContainer receives the ad view; kept for as long as this
     * listener lives.
     */
    public final ThankYouActivity thankYouActivity;
    public ThankYouNativeAdLoaderListener(ThankYouActivity thankYouActivity) {
        this.thankYouActivity = thankYouActivity;
    }

    @Override
    public void m(q6.k_2 unifiedNativeAd) {
        thankYouActivity.nativeAdContainer.setVisibility(View.VISIBLE);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) thankYouActivity.getLayoutInflater()
                        .inflate(R.layout.ad_content_admob_native_big, null);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
        // Video goes in the MediaView; otherwise the first image, if there is one.
        if (unifiedNativeAd.h().a()) {
            adView.setMediaView(mediaView);
            // Only one of the two views stays; the other is GONE so it takes no room in the
            // layout.
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // A non-video ad may carry no images; the image view is then registered but left
            // empty.
            if (!((e5_2) unifiedNativeAd).b.isEmpty()) {
                imageView.setImageDrawable(((e5_2) unifiedNativeAd).b.get(0).a());
            }
        }
        // The big layout must hold every one of these ids; the fills below cast and use the
        // registered views with no null check.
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
        // The same object as unifiedNativeAd, cast once so its icon field c can be read.
        e5_2 nativeAdImpl = (e5_2) unifiedNativeAd;
        // Missing icon, price or store views collapse with GONE; missing rating or advertiser
        // views keep their space with INVISIBLE.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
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
        // Bound only after every asset view has been registered and filled.
        adView.setNativeAd(unifiedNativeAd);

        // Clears the previous ad view so only one is shown.
        thankYouActivity.nativeAdContainer.removeAllViews();
        // Added without layout params, so the container's defaults decide the ad view's size.
        thankYouActivity.nativeAdContainer.addView(adView);
    }
}
