/*
 * Gives the custom ad dialog its data. It fetches the popup ad once and caches it in customAd,
 * derives the button title from that ad, and loads images with a fixed placeholder colour.
 */
package com.ralnodor.whatsapp.stickers.screens.customadpopup.mvp;

import android.widget.ImageView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.OOKGroupAd;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

public class CustomAdDialogPresenter extends BaseDialogPresenter<BaseView> {
    private final ImageLoader imageLoader;
    private final OOKGroupAdService ookGroupAdService;
    private OOKGroupAd customAd;

    public CustomAdDialogPresenter(ImageLoader imageLoader, OOKGroupAdService adService) {
        this.imageLoader = imageLoader;
        this.ookGroupAdService = adService;
    }

    /**
     * Calling this fetches the ad through getPopupAd if no ad is cached yet.
     */
    public String getActionButtonTitle() {
        return ookGroupAdService != null ? ookGroupAdService.getAdButtonTitleOrOpen(getPopupAd()) : "";
    }

    /**
     * A null result is not cached, so the next call queries the service again.
     */
    public OOKGroupAd getPopupAd() {
        if (customAd == null) {
            customAd = ookGroupAdService.getPopupAd("custom_ad_popup", 2);
        }
        return customAd;
    }

    public void loadImage(ImageView imageView, String adUrl) {
        // Passes null as the third argument and uses placeholder_color while the image loads.
        imageLoader.loadImage(imageView, adUrl, null, R.color.placeholder_color);
    }
}
