/*
 * Declares the sticker-pack operations the screens use: sending a pack to WhatsApp or cancelling
 * that, tracking the pack shown in detail, styling the add button and the price views, saving a
 * shared bitmap, and showing toasts.
 */
package com.ralnodor.whatsapp.stickers.services.stickers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.sticker.model.StickerPack2;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;

import java.io.File;

public interface StickersService {
    void addToWhatsApp(NavigationCallback callback, StickerPack2 stickersPack, Activity activity, Fragment fragment, DialogManager router, boolean isSuccess);

    void cancelAddingStickersPack();

    void goToSubscription(String source, Activity activity, NavigationCallback callback);
    boolean isNew(StickerPack2 stickersPack);

    File saveImage(Bitmap image, Context context);

    void setBtnAddStickers(TextView textView, ConstraintLayout LinearTitle, ImageView ivBtnStickers, View divider, View dividerWhatsappItem, Context context);

    /**
     * Must be called before setBtnAddStickers, which changes nothing while no pack is set.
     */
    void setCurrentDetailPack(StickerPack2 stickersPack);

    void setStringPaymentStatic(TextView tvTitleStatic, ConstraintLayout constraintLayout, StickerPack2 stickerPack, Context context, TextView tvPriceStatic);

    void showToastFromBackground(String textToast, int image, Activity activity);
}
