/*
 * Looks up each view that StickerAdVH marks with @BindView in the given source view and stores it
 * in the holder's field. unbind clears those fields again. ButterKnife.bind in the holder's
 * constructor creates this binding. unbind may be called only once, since it drops its target
 * reference and a second call throws.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.my.target.nativeads.views.MediaAdView;
import com.ralnodor.whatsapp.stickers.R;

public class StickerAdVH_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
     */
    private StickerAdVH target;

    /**
     * Must run on the main thread, because it reads the view tree.
     */
    @UiThread
    public StickerAdVH_ViewBinding(StickerAdVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view has another type. The quoted string names the field in that message.
        target.googleAdView = Utils.findRequiredViewAsType(source, R.id.google_banner_native_ads, "field 'googleAdView'", NativeAdView.class);
        target.googleAdBody = Utils.findRequiredViewAsType(source, R.id.google_ad_body, "field 'googleAdBody'", TextView.class);
        target.googleAdMedia = Utils.findRequiredViewAsType(source, R.id.google_ad_media, "field 'googleAdMedia'", MediaView.class);
        // The Yandex and Appodeal ad views use full class names, because NativeAdView here is
        // imported as the Google class.
        target.yandexAdView = Utils.findRequiredViewAsType(source, R.id.yandex_banner_native_ads, "field 'yandexAdView'", com.yandex.mobile.ads.nativeads.NativeAdView.class);
        target.mailRuAdView = Utils.findRequiredViewAsType(source, R.id.mail_ru_native_ads, "field 'mailRuAdView'", ConstraintLayout.class);
        target.mailRuBodyView = Utils.findRequiredViewAsType(source, R.id.mail_ru_body, "field 'mailRuBodyView'", TextView.class);
        target.mailRuAdMediaView = Utils.findRequiredViewAsType(source, R.id.mail_ru_media_view, "field 'mailRuAdMediaView'", MediaAdView.class);
        target.mailRuIconView = Utils.findRequiredViewAsType(source, R.id.mail_ru_icon, "field 'mailRuIconView'", ImageView.class);
        target.mailRuDescritionView = Utils.findRequiredViewAsType(source, R.id.mail_ru_description, "field 'mailRuDescritionView'", TextView.class);
        target.mailRuAgeView = Utils.findRequiredViewAsType(source, R.id.mail_ru_age, "field 'mailRuAgeView'", TextView.class);
        target.mailRuAdvestismentView = Utils.findRequiredViewAsType(source, R.id.mail_ru_advertisment, "field 'mailRuAdvestismentView'", TextView.class);
        target.mailRuButtonView = Utils.findRequiredViewAsType(source, R.id.mail_ru_button, "field 'mailRuButtonView'", Button.class);
        target.appodealAdView = Utils.findRequiredViewAsType(source, R.id.native_appodeal_layout, "field 'appodealAdView'", com.appodeal.ads.NativeAdView.class);
    }

    @Override
    public void unbind() {
        StickerAdVH target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the holder's references to these views once unbound.
        target.googleAdView = null;
        target.googleAdBody = null;
        target.googleAdMedia = null;
        target.yandexAdView = null;
        target.mailRuAdView = null;
        target.mailRuBodyView = null;
        target.mailRuAdMediaView = null;
        target.mailRuIconView = null;
        target.mailRuDescritionView = null;
        target.mailRuAgeView = null;
        target.mailRuAdvestismentView = null;
        target.mailRuButtonView = null;
        target.appodealAdView = null;
    }
}
