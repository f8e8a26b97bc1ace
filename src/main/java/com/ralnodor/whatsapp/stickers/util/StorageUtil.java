package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image and media addresses, all under the storage link of the loaded config
 * (ConfigDTO.getCdnLink()); each ends in "/" so a file name can be appended.
 */
public class StorageUtil {

    private static String getStorage(String folder) {
        return ConfigUtil.getCdnLink() + "/" + folder + "/";
    }

    public static String getThumbsJpgUri() {
        return getStorage("postcards/thumbs");
    }

    public static String getBigPostcardImgUri() {
        return getStorage("postcards/big");
    }

    public static String getWebmUri() {
        return getStorage("postcards/webm");
    }

    public static String getMp4Uri() {
        return getStorage("postcards/mp4");
    }

    public static String getStickerImgUri() {
        return getStorage("stickers/webp");
    }

    public static String getStickerJpegImgUri() {
        return getStorage("stickers/jpg");
    }

    public static String getSubscriptionImgUri() {
        return getStorage("subscriptions");
    }

    public static String getBigHolidayImgUri() {
        return getStorage("holidays");
    }

    public static String getOOKGroupAdImgUri() {
        return getStorage("ads");
    }

    public static String getOOKGroupAdIconImgUri() {
        return getStorage("ads/icons");
    }

    public static String getLanguageImgUri() {
        return getStorage("flags");
    }

    /**
     * A format string: %s is the category icon name.
     */
    public static String getCategoryMenuImgUri() {
        return getStorage("categories") + "%s.png";
    }

    public static void clearGlideMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Cleared through the application's request manager: screens call this from onDestroyView,
     * also while their activity is being destroyed, where Glide.with(activity) throws.
     */
    public static void clearGlideImageView(ImageView imageView) {
        if (imageView != null) Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
    }
}
