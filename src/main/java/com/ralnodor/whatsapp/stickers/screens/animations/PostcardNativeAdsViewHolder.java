/*
 * Renders a loaded native ad into a postcard list row. The constructor looks up the ad container,
 * the body text view and the media view once. bind renders only when the item's data is a
 * NativeAd. Rendering registers the media and body views with the container, fills or hides the
 * body text, and then hands the ad to the container.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.animations.items.AdsItem;

public class PostcardNativeAdsViewHolder extends BaseViewHolder<AdsItem> {

    NativeAdView googleAdView;
    TextView googleAdBody;
    MediaView googleAdMedia;

    public PostcardNativeAdsViewHolder(View itemView) {
        super(itemView);
        googleAdView = itemView.findViewById(R.id.google_native_ads);
        googleAdBody = itemView.findViewById(R.id.google_ad_body);
        googleAdMedia = itemView.findViewById(R.id.google_ad_media);
    }

    private void setupGoogleAdView(AdsItem adsItem) {
        // If the row layout has no google_native_ads view, binding does nothing and the row stays
        // as inflated.
        if (googleAdView != null) {
            googleAdView.setVisibility(View.VISIBLE);

            NativeAd nativeAd = (NativeAd) adsItem.getData();
            googleAdView.setMediaView(googleAdMedia);
            googleAdView.setBodyView(googleAdBody);

            if (googleAdView.getBodyView() != null) {
                if (nativeAd.getBody() == null) {
                    // INVISIBLE rather than GONE keeps the body's space, so rows with and without
                    // body text keep the same height.
                    googleAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    googleAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) googleAdView.getBodyView()).setText(nativeAd.getBody());
                }
            }

            // The ad is attached only after its asset views are registered and filled, so the
            // container sees the final views when it takes the ad.
            googleAdView.setNativeAd(nativeAd);
        }
    }

    @Override
    public void bind(AdsItem adsItem) {
        if (adsItem.getData() instanceof NativeAd) {
            setupGoogleAdView(adsItem);
        }

    }
}
