/*
 * Shows one native ad in a list row, choosing among four ad containers that share the same item
 * view by the runtime type of the AdsItem payload. bind goes through setupOnCreated, which lets
 * initBannerAds run only on a holder's first bind. initBannerAds tests the payload against each ad
 * library's NativeAd type and calls the matching setup method. Each setup method first makes its
 * own container visible and hides the other three. It then fills that container's asset views from
 * the ad and hands them to the ad or ad view.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

public class StickerAdVH extends BaseViewHolder<AdsItem> {


    /**
     * Container for a Google Mobile Ads native ad; the body and media views below are registered
     * with it before the ad is attached.
     */
    @BindView(R.id.google_banner_native_ads)
    com.google.android.gms.ads.nativead.NativeAdView googleAdView;

    @BindView(R.id.google_ad_body)
    TextView googleAdBody;

    @BindView(R.id.google_ad_media)
    MediaView googleAdMedia;

    @BindView(R.id.yandex_banner_native_ads)
    com.yandex.mobile.ads.nativeads.NativeAdView yandexAdView;

    /**
     * Plain layout for the myTarget ad. Unlike the other three containers it is not an ad view
     * class, so the ad object registers it at the end of bindMailRuNativeAd.
     */
    @BindView(R.id.mail_ru_native_ads)
    ConstraintLayout mailRuAdView;

    @BindView(R.id.mail_ru_body)
    TextView mailRuBodyView;

    @BindView(R.id.mail_ru_media_view)
    MediaAdView mailRuAdMediaView;

    @BindView(R.id.mail_ru_icon)
    ImageView mailRuIconView;

    @BindView(R.id.mail_ru_description)
    TextView mailRuDescritionView;

    @BindView(R.id.mail_ru_age)
    TextView mailRuAgeView;

    @BindView(R.id.mail_ru_advertisment)
    TextView mailRuAdvestismentView;

    @BindView(R.id.mail_ru_button)
    Button mailRuButtonView;

    /**
     * Appodeal's NativeAdView, imported by its simple name; the Google and Yandex ad view fields
     * above use fully qualified names to tell the three apart.
     */
    @BindView(R.id.native_appodeal_layout)
    NativeAdView appodealAdView;

    /**
     * Used only as the Toast context when a Yandex binding fails.
     */
    private Context mContext;

    /**
     * Becomes true once initBannerAds returns. It is private and only set in setupOnCreated, so
     * after that a holder never fills its ad views again.
     */
    private boolean created = false;

    public StickerAdVH(@NonNull View itemView) {
        super(itemView);
        // Fills every @BindView field through StickerAdVH_ViewBinding, which throws if a required
        // view is missing, so the fields are set before any bind call.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }


    @Override
    public void bind(AdsItem data) {
        // Routed through the once-only guard, so later binds of this holder leave its ad views
        // untouched.
        setupOnCreated(data);
    }

    /**
     * Each instanceof check runs on its own, and any that matches calls its setup method. A null
     * payload, or one of any other type, matches no branch and leaves every container's visibility
     * unchanged.
     */
    public void initBannerAds(AdsItem data) {
        if (data.getData() instanceof com.google.android.gms.ads.nativead.NativeAd) {
            setupGoogleAdView(data);
        }
        if (data.getData() instanceof NativeGenericAd) {
            setupYandexAdView(data);
        }
        if (data.getData() instanceof com.my.target.nativeads.NativeAd) {
            setupMailRuAdView(data);
        }
        if (data.getData() instanceof com.appodeal.ads.NativeAd) {
            setupAppodealView(data);
        }
    }

    // The ad is bound only once per holder
    public void setupOnCreated(AdsItem data) {
        if (!created) {
            initBannerAds(data);
            // This line is reached only while created is false, so the toggle always leaves it
            // true.
            created = !created;
        }
    }

    private void setupGoogleAdView(AdsItem data) {
        // When googleAdView is null nothing changes, not even the visibility of the other
        // containers.
        if (googleAdView != null) {
            // VISIBLE sits in the slot paired with googleAdView and GONE in the other three,
            // matching the order of the views passed before them.
            UIUtil.setVisibilityForAdView(
                    yandexAdView,
                    googleAdView,
                    mailRuAdView,
                    appodealAdView,
                    View.GONE,
                    View.VISIBLE,
                    View.GONE,
                    View.GONE
            );
            // The asset views are registered before setNativeAd below, so the ad view already has
            // them when the ad is attached.
            googleAdView.setMediaView(googleAdMedia);
            googleAdView.setBodyView(googleAdBody);
            com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) data.getData();
            if (googleAdView.getBodyView() != null) {
                // A missing body hides the text with INVISIBLE, which keeps its layout space,
                // rather than GONE.
                if (nativeAd.getBody() == null) {
                    googleAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    googleAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) googleAdView.getBodyView()).setText(nativeAd.getBody());
                }
            }
            googleAdView.setNativeAd(nativeAd);
        }
    }

    private void setupYandexAdView(AdsItem data) {
        // Only the Yandex container is made visible here; the other three get GONE.
        UIUtil.setVisibilityForAdView(
                yandexAdView,
                googleAdView,
                mailRuAdView,
                appodealAdView,
                View.VISIBLE,
                View.GONE,
                View.GONE,
                View.GONE
        );
        NativeGenericAd ad = (NativeGenericAd) data.getData();
        // If binding fails, the NativeAdException is caught inside bindYandexNativeAd, so
        // loadImages still runs afterwards.
        bindYandexNativeAd(ad);
        ad.loadImages();
    }

    private void setupMailRuAdView(AdsItem data) {
        UIUtil.setVisibilityForAdView(
                yandexAdView,
                googleAdView,
                mailRuAdView,
                appodealAdView,
                View.GONE,
                View.GONE,
                View.VISIBLE,
                View.GONE
        );
        // NativeAd here is the imported myTarget type, not the Google or Appodeal class.
        NativeAd ad = (NativeAd) data.getData();
        bindMailRuNativeAd(ad);
    }

    private void bindMailRuNativeAd(NativeAd ad) {
        NativePromoBanner nativeAd = ad.getBanner();
        // If the banner, its image or its icon is missing, the method returns before touching any
        // view. The container, already made visible by setupMailRuAdView, then keeps its current
        // contents.
        if (nativeAd == null || nativeAd.getImage() == null || nativeAd.getIcon() == null)
            return;
        String bodyText = nativeAd.getTitle();
        String descritionText = nativeAd.getDescription();
        String ageText = nativeAd.getAgeRestrictions();
        String advertisingText = nativeAd.getAdvertisingLabel();
        String buttonText = nativeAd.getCtaText();
        Bitmap bitmaImageView = nativeAd.getImage().getBitmap();
        Bitmap bitmapAdvertisment = nativeAd.getIcon().getBitmap();

        mailRuBodyView.setText(bodyText);
        mailRuDescritionView.setText(descritionText);
        mailRuAgeView.setText(ageText);

        mailRuAdvestismentView.setText(advertisingText);
        mailRuButtonView.setText(buttonText);

        mailRuAdMediaView.getImageView().setImageBitmap(bitmaImageView);
        mailRuIconView.setImageBitmap(bitmapAdvertisment);

        // registerView comes last, after every text and bitmap is filled, and hands the whole
        // container to the ad.
        ad.registerView(mailRuAdView);
    }

    private void bindYandexNativeAd(NativeGenericAd ad) {
        // Each asset view is looked up by id in the whole item view and cast. A view of another
        // type fails here with ClassCastException, and a missing id gives null for that asset.
        NativeAdViewBinder viewBinder = new NativeAdViewBinder.Builder(yandexAdView)
                .setAgeView((TextView) itemView.findViewById(R.id.yandex_ad_age))
                .setBodyView((TextView) itemView.findViewById(R.id.yandex_ad_body))
                .setFaviconView((ImageView) itemView.findViewById(R.id.yandex_ad_favicon))
                .setIconView((ImageView) itemView.findViewById(R.id.yandex_ad_icon))
                .setMediaView((com.yandex.mobile.ads.nativeads.MediaView) itemView.findViewById(R.id.yandex_ad_media))
                .setSponsoredView((TextView) itemView.findViewById(R.id.yandex_ad_sponsored))
                .setTitleView((TextView) itemView.findViewById(R.id.yandex_ad_title))
                .setCallToActionView((Button) itemView.findViewById(R.id.yandex_button))
                .setWarningView((TextView) itemView.findViewById(R.id.yandex_ad_warning))
                .build();
        try {
            // bindNativeAd can throw NativeAdException. The failure is printed and shown as a long
            // Toast with the exception message, and the container stays visible from
            // setupYandexAdView.
            ad.bindNativeAd(viewBinder);
            yandexAdView.setVisibility(View.VISIBLE);
        } catch (NativeAdException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void setupAppodealView(AdsItem data) {
        com.appodeal.ads.NativeAd ad = (com.appodeal.ads.NativeAd) data.getData();
        UIUtil.setVisibilityForAdView(
                yandexAdView,
                googleAdView,
                mailRuAdView,
                appodealAdView,
                View.GONE,
                View.GONE,
                View.GONE,
                View.VISIBLE
        );
        // The title and call-to-action views get their text from the ad first and are then
        // registered with appodealAdView.
        TextView titleView = appodealAdView.findViewById(R.id.titleAppodeal);
        titleView.setText(ad.getTitle());
        appodealAdView.setTitleView(titleView);
        Button callToActionView = appodealAdView.findViewById(R.id.buttonAppodeal);
        callToActionView.setText(ad.getCallToAction());
        appodealAdView.setCallToActionView(callToActionView);
        // getProviderView may return null. In that case nothing is added to the layout, and
        // setProviderView below receives null.
        View providerView = ad.getProviderView(itemView.getContext());
        if (providerView != null) {
            // A View can have only one parent, so a provider view that is already attached is
            // detached first; addView would otherwise throw IllegalStateException.
            if (providerView.getParent() != null && providerView.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) providerView.getParent();
                viewGroup.removeView(providerView);
            }
            FrameLayout providerViewLayout = appodealAdView.findViewById(R.id.providerAppodeal);
            providerViewLayout.addView(providerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        appodealAdView.setProviderView(providerView);
        NativeMediaView nativeMediaView = appodealAdView.findViewById(R.id.mediaViewAppodeal);
        appodealAdView.setNativeMediaView(nativeMediaView);
        // registerView runs last, after the title, call-to-action, provider and media views are
        // set on appodealAdView.
        appodealAdView.registerView(ad);
    }

}
