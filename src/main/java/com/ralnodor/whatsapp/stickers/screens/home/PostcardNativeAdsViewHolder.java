/*
 * Shows one native ad cell whose content can come from one of four ad SDKs: Google, Yandex,
 * myTarget or Appodeal. bind checks the runtime class of the item's data and calls the matching
 * setup method. That method makes its own container visible and the other three gone through
 * UIUtil, fills the title, body, media or button views, and registers those views with the ad
 * object. The layout holds all four containers at once; ButterKnife assigns them in the
 * constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;
import com.google.android.gms.ads.nativead.MediaView;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.views.MediaAdView;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.home.items.AdsItem;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

public class PostcardNativeAdsViewHolder extends BaseViewHolder<AdsItem> {

    @BindView(R.id.text_empty_ad)
    TextView textAdVisibility;
    @BindView(R.id.google_native_ads)
    com.google.android.gms.ads.nativead.NativeAdView googleAdView;
    @BindView(R.id.google_ad_body)
    TextView googleAdBody;
    @BindView(R.id.google_ad_media)
    MediaView googleAdMedia;

    @BindView(R.id.yandex_native_ads)
    com.yandex.mobile.ads.nativeads.NativeAdView yandexAdView;

    @BindView(R.id.mail_ru_native_ads)
    LinearLayout mailRuAdView;
    @BindView(R.id.mail_ru_body)
    TextView mailRuBody;
    @BindView(R.id.mail_ru_media_view)
    MediaAdView mailRuAdMedia;

    @BindView(R.id.native_appodeal_layout)
    NativeAdView appodealAdView;

    public PostcardNativeAdsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The four checks are independent and each matches only its own ad class; data of any other
     * class leaves the views as the previous bind left them.
     */
    @Override
    public void bind(AdsItem item) {
        if (item.getData() instanceof com.google.android.gms.ads.nativead.NativeAd) {
            setupGoogleAdView(item);
        }

        if (item.getData() instanceof NativeGenericAd) {
            setupYandexAdView(item);
        }

        if (item.getData() instanceof com.my.target.nativeads.NativeAd) {
            setupMailRuAdView(item);
        }

        if (item.getData() instanceof com.appodeal.ads.NativeAd) {
            setupAppodealView(item);
        }
    }

    private void setupGoogleAdView(AdsItem item) {
        if (googleAdView != null) {
            // Views and visibilities are passed in the order yandex, google, mailRu, appodeal, so
            // only the Google container ends up VISIBLE here.
            UIUtil.setVisibilityForAdView(yandexAdView, googleAdView, mailRuAdView, appodealAdView,
                    View.GONE, View.VISIBLE, View.GONE,View.GONE);
            com.google.android.gms.ads.nativead.NativeAd googleNativeAd =
                    (com.google.android.gms.ads.nativead.NativeAd) item.getData();
            googleAdView.setMediaView(googleAdMedia);
            googleAdView.setBodyView(googleAdBody);
            // A missing body uses INVISIBLE rather than GONE, so the text view keeps its space and
            // the cell layout does not shift.
            if (googleAdView.getBodyView() != null) {
                if (googleNativeAd.getBody() == null) {
                    googleAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    googleAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) googleAdView.getBodyView()).setText(googleNativeAd.getBody());
                }
            }
            // Runs after the media and body views are set, so the ad is attached with those asset
            // views already in place.
            googleAdView.setNativeAd(googleNativeAd);
        }
    }

    /**
     * The Yandex container is shown before binding, and loadImages runs after the binding step
     * whether or not that step attached the views.
     */
    private void setupYandexAdView(AdsItem item) {
        UIUtil.setVisibilityForAdView(yandexAdView, googleAdView, mailRuAdView,appodealAdView,
                View.VISIBLE,View.GONE,View.GONE,View.GONE);
        NativeGenericAd nativeGenericAd = (NativeGenericAd) item.getData();
        bindYandexNativeAd(nativeGenericAd);
        nativeGenericAd.loadImages();
    }

    private void setupMailRuAdView(AdsItem item) {
        UIUtil.setVisibilityForAdView(yandexAdView, googleAdView, mailRuAdView,appodealAdView,
                View.GONE,View.GONE,View.VISIBLE,View.GONE);
        com.my.target.nativeads.NativeAd myTargetNativeAd =
                (com.my.target.nativeads.NativeAd) item.getData();
        bindMailRuNativeAd(myTargetNativeAd);
    }

    /**
     * Binds only when the banner and its image both exist: the title goes to the body text, the
     * bitmap into the media view, and the whole container is registered with the ad.
     */
    private void bindMailRuNativeAd(NativeAd nativeAd) {
        final NativePromoBanner banner = nativeAd.getBanner();
        if (banner != null && banner.getImage() != null) {
            String title = banner.getTitle();
            Bitmap bitmap = banner.getImage().getBitmap();

            mailRuBody.setText(title);
            mailRuAdMedia.getImageView().setImageBitmap(bitmap);
            nativeAd.registerView(mailRuAdView);
        }
    }

    private void bindYandexNativeAd(NativeGenericAd nativeGenericAd) {
        // Each asset view is looked up by id inside this cell and cast to the type the builder
        // expects, so a view of another class would throw ClassCastException here.
        NativeAdViewBinder viewBinder =
                new NativeAdViewBinder.Builder(yandexAdView)
                        .setAgeView((TextView) itemView.findViewById(R.id.yandex_ad_age))
                        .setBodyView((TextView) itemView.findViewById(R.id.yandex_ad_body))
                        .setFaviconView((ImageView) itemView.findViewById(R.id.yandex_ad_favicon))
                        .setIconView((ImageView) itemView.findViewById(R.id.yandex_ad_icon))
                        .setMediaView((com.yandex.mobile.ads.nativeads.MediaView) itemView.findViewById(R.id.yandex_ad_media))
                        .setSponsoredView((TextView) itemView.findViewById(R.id.yandex_ad_sponsored))
                        .setTitleView((TextView) itemView.findViewById(R.id.yandex_ad_title))
                        .setWarningView((TextView) itemView.findViewById(R.id.yandex_ad_warning))
                        .build();

        // The ad is bound only when it carries an image asset; a NativeAdException is logged to
        // Crashlytics and not rethrown, so bind returns normally.
        try {
            if (nativeGenericAd.getAdAssets().getImage() != null) {
                nativeGenericAd.bindNativeAd(viewBinder);
                yandexAdView.setVisibility(View.VISIBLE);
            }
        } catch (NativeAdException e) {
            CrashlyticsUtils.logException(e);
        }
    }

    /**
     * Fills the title and call-to-action, moves the provider view into its container and attaches
     * the media view, then registers the ad last, once every asset view is set on appodealAdView.
     */
    private void setupAppodealView(AdsItem item) {
        com.appodeal.ads.NativeAd nativeAd = (com.appodeal.ads.NativeAd) item.getData();
        UIUtil.setVisibilityForAdView(yandexAdView,googleAdView,mailRuAdView,appodealAdView,
                View.GONE,View.GONE,View.GONE,View.VISIBLE);
        TextView title = appodealAdView.findViewById(R.id.titleAppodeal);
        title.setText(nativeAd.getTitle());
        appodealAdView.setTitleView(title);

        Button callToAction = appodealAdView.findViewById(R.id.buttonAppodeal);
        callToAction.setText(nativeAd.getCallToAction());

       appodealAdView.setCallToActionView(callToAction);

        View providerView = nativeAd.getProviderView(itemView.getContext());
        if (providerView != null) {
            // A reused provider view must be detached from its old parent first
            if (providerView.getParent() != null && providerView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) providerView.getParent();
                parent.removeView(providerView);
            }
            FrameLayout providerViewContainer = appodealAdView.findViewById(R.id.providerAppodeal);
            // Clearing first keeps at most one provider view in the container when the cell is
            // bound again.
            providerViewContainer.removeAllViews();
            providerViewContainer.addView(
                    providerView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            );
        }
        appodealAdView.setProviderView(providerView);


        NativeMediaView nativeMediaView = appodealAdView.findViewById(R.id.mediaViewAppodeal);
      appodealAdView.setNativeMediaView(nativeMediaView);
        appodealAdView.registerView(nativeAd);
    }


}
