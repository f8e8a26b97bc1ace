/*
 * Implements the sticker-pack operations for the screens. A pack goes to DownloadHelper only when
 * WhatsAppUtil.checkWhatsApp passes. The class also styles the add button and the free or premium
 * label, writes shared bitmaps to the cache and shows custom toasts. setCurrentDetailPack stores
 * the detail screen's pack in currentDetailPack and setBtnAddStickers reads it, so the setter must
 * run first. The toast field is kept between calls, so a new toast is built only when the previous
 * one is reported as not running.
 */
package com.ralnodor.whatsapp.stickers.services.stickers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.sticker.model.StickerPack2;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersUtil;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.WhatsAppUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StickersServiceImpl implements StickersService {

    private final DownloadHelper downloadHelper;
    /**
     * The last toast built; it is assigned on the UI thread inside showToastFromBackground.
     */
    private Toast toast = null;
    private StickerPack2 currentDetailPack;
    public StickersServiceImpl(DownloadHelper downloadHelper) {
        this.downloadHelper = downloadHelper;
    }

    @Override
    public void addToWhatsApp(NavigationCallback callback, StickerPack2 stickersPack, Activity activity, Fragment fragment, DialogManager router, boolean isSuccessInterstitialAd) {
        // When the check fails, nothing is downloaded and the user sees a translated toast asking
        // them to update WhatsApp.
        if (WhatsAppUtil.checkWhatsApp(activity)) {
            downloadHelper.downloadStickersPack(router, stickersPack, activity, fragment, isSuccessInterstitialAd);
        } else {
            showToastFromBackground(TranslatesUtil.translate("add_pack_fail_prompt_update_whatsapp",activity), R.drawable.error_smile, activity);
        }
    }

    @Override
    public void cancelAddingStickersPack() {
        downloadHelper.cancelDownload();
    }

    @Override
    public void goToSubscription(String source, Activity activity, NavigationCallback callback) {

    }

    @Override
    public boolean isNew(StickerPack2 stickersPack) {
        // A null pack counts as not new.
        return stickersPack != null && stickersPack.isNew();
    }

    @Override
    public File saveImage(Bitmap finalBitmap, Context context) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "share_sticker");
        File file = null;
        try {
            // The mkdirs result is not checked. An existing directory is fine, and a real failure
            // shows up as an IOException when the stream is opened.
            dir.mkdirs();
            file = new File(dir, "sticker_share.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (IOException e) {
            LogUtil.logException(e);
            file = null;
        }
        return file;
    }

    @Override
    public void setBtnAddStickers(TextView textView, ConstraintLayout LinearTitle, ImageView ivBtnStickers, View divider, View dividerWhatsappItem, Context context) {
        // Returns early without touching any view when the context, a required view or the current
        // pack is missing.
        if (context == null || textView == null || LinearTitle == null || ivBtnStickers == null) {
            return;
        }
        if (currentDetailPack == null || divider == null) {
            return;
        }

        // The added state needs both the whitelist check and the WhatsApp check to pass. It shows
        // a white, disabled bar with no icon and both dividers visible.
        if (WhatsAppUtil.isWhitelisted(context, currentDetailPack.getIdentifier()) && WhatsAppUtil.checkWhatsApp(context)) {
            LinearTitle.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            LinearTitle.setEnabled(false);
            ivBtnStickers.setVisibility(View.GONE);

            textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
            textView.setText(TranslatesUtil.translate("sticker_pack_added",context));
            divider.setVisibility(View.VISIBLE);
            dividerWhatsappItem.setVisibility(View.VISIBLE);
            return;
        }
        // The pack is not added yet, so the dividers are hidden and the bar is enabled on the
        // primary colour. Non-free packs show the premium logo and free packs show the plain
        // WhatsApp image.
        divider.setVisibility(View.GONE);
        dividerWhatsappItem.setVisibility(View.GONE);
        if(!StickersUtil.isFree(currentDetailPack)){
            ivBtnStickers.setVisibility(View.VISIBLE);
            LinearTitle.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            ivBtnStickers.setImageResource(R.drawable.whatsapp_premium_logo);
            textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            LinearTitle.setEnabled(true);
            textView.setText(TranslatesUtil.translate("add_to_whatsapp",context));
            return;
        }
        ivBtnStickers.setVisibility(View.VISIBLE);
        LinearTitle.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        ivBtnStickers.setImageResource(R.drawable.whatsapp_img);
        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
        textView.setText(TranslatesUtil.translate("add_to_whatsapp",context));
        LinearTitle.setEnabled(true);
    }

    @Override
    public void setCurrentDetailPack(StickerPack2 stickersPack) {
        currentDetailPack = stickersPack;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void setStringPaymentStatic(TextView tvTitleStatic, ConstraintLayout clCurrentPayment, StickerPack2 stickerPack, Context context, TextView tvPriceStatic) {
        // Free packs show the translated free title on the rounded background. Other packs show
        // the price view on the premium background, and the price text is not set here.
        if (StickersUtil.isFree(stickerPack)) {
            StringUtil.setText(TranslatesUtil.translate("title_free",context), tvTitleStatic);
            tvPriceStatic.setVisibility(View.GONE);
            tvTitleStatic.setVisibility(View.VISIBLE);
            clCurrentPayment.setBackground(context.getResources().getDrawable(R.drawable.bg_with_corner_radius));
        }else {
            tvPriceStatic.setVisibility(View.VISIBLE);
            tvTitleStatic.setVisibility(View.GONE);
            clCurrentPayment.setBackground(context.getResources().getDrawable(R.drawable.stickers_back_premium));
        }
    }

    @Override
    public void showToastFromBackground(final String text, int image, Activity activity) {
        // Callable from a worker thread because the toast is built and shown on the UI thread.
        // Nothing is shown while StickersUtil.isToastNotRunning reports the previous toast as
        // active.
        if (StickersUtil.isToastNotRunning(toast)) {
            activity.runOnUiThread(() -> {
                toast = new Toast(activity);
                toast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(UIUtil.getToastLayout(text, image, activity));
                toast.show();
            });
        }
    }
}
