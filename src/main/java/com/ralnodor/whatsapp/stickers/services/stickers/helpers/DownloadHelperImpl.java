/*
 * Downloads a pack's tray image and then each sticker image, records the finished pack in the
 * stored JSON list and sends WhatsApp's add-pack intent from the fragment. downloadStickersPack
 * checks the stored list first, and a pack whose id is already there skips downloading. Otherwise
 * each StickersDownloader reports back through onFileLoaded: the tray image starts the sticker
 * downloads, and the last sticker triggers saving and the hand-off. The fields carry the pack in
 * progress, its converted form and the stored list between these callbacks.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.sticker.model.Sticker2;
import app.sticker.model.StickerPack2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.services.stickers.dto.StickerPack;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.ImageUtil;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickerDataArchiver;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.WhatsAppUtil;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.PhUtils;

import java.io.File;
import java.util.List;

import logging.ErrorLogger;

public class DownloadHelperImpl implements DownloadHelper,FileLoaderCallBack {

    private final Context context;
    private StickersDownloader loader;
    private Fragment fragment;
    private List<StickerPack> stickerPackList;
    private StickerPack stickerPack;
    private StickerPack2 stickersPack;

    public DownloadHelperImpl(Context context) {
        this.context = context;
    }

    @Override
    public void cancelDownload() {
        if (loader != null) {
            loader.cancel();
        }
    }

    @Override
    public void downloadStickersPack(DialogManager router, StickerPack2 stickersPack, Activity activity, Fragment fragment, boolean isSuccessInterstitialAd) {
        // A null pack is ignored without any message.
        if (stickersPack != null) {
            this.stickersPack = stickersPack;
            this.fragment = fragment;
            StickerPack stickerPack = new StickerPack(stickersPack);
            this.stickerPack = stickerPack;
            // The stored list is re-read on every call, so packs written by earlier downloads
            // count as present.
            stickerPackList = StickerDataArchiver.readStickerPackJSON(activity);
            boolean isDownload = true;
            // The loop never stops at a match, so each stored entry with a null id is reported to
            // Crashlytics on every call.
            for (StickerPack sp : stickerPackList) {
                // A converted pack with no id is compared against the empty string, so it matches
                // only a stored entry whose id is empty.
                if (sp.getId() != null && sp.getId().equals(stickerPack.getId() != null ? stickerPack.getId() : "")) {
                    isDownload = false;
                } else if (sp.getId() == null) {
                    try {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("StickersPack null ID:" + stickersPack.getIdentifier() + " : " + stickersPack.getTitle()));
                    }catch (Exception e){
                        ErrorLogger.log(e);
                    }
                }
            }
            if (isDownload) {
                downloadPack(activity,router);
            } else {
                // A pack that is already stored goes straight to the WhatsApp step without
                // downloading anything.
                addToWhatsApp(router, stickerPack, fragment, isSuccessInterstitialAd);
            }
        }
    }

    @Override
    public void onFileLoaded(String type, Activity activity, Fragment fragment, File file, DialogManager router) {
        // Results are ignored once the current loader has been cancelled.
        if (!loader.isCanceled() && file != null) {
            // The tray image comes first, and the sticker downloads start only after it has
            // arrived.
            if (type.equals("trayimage")) {
                stickerPack.addTryImage(file);
                downloadStickers(activity, stickersPack, router);
            } else {
                stickerPack.addSticker(file);
                // Completion is detected by count. For a source pack of three stickers, the third
                // saved file makes 3 == 3 and triggers saving and the hand-off.
                if (stickerPack.getStickers().size() == stickersPack.getStickers().size()) {
                    stickerPackList.add(stickerPack);
                    // Writing the whole list stores the new pack, so later calls to
                    // downloadStickersPack skip the download.
                    StickerDataArchiver.writeStickerBookJSON(stickerPackList, activity);
                    addToWhatsApp(router, stickerPack, fragment, false);
                }
            }
        } else if (!loader.isCanceled()) {
            // A missing file drops only this pack from the stored list; the other packs stay.
            cancelDownload();
            stickerPackList.remove(stickerPack);
            StickerDataArchiver.writeStickerBookJSON(stickerPackList, activity);
            // The pack is still sent to WhatsApp here, directly and without the ad callback.
            sendStickersPackToWhatsApp(stickerPack);
        }
    }
    private void downloadPack(Activity activity,DialogManager router) {
        // The tray image is saved in the pack's own directory under the name trayimage.
        String directory = ImageUtil.getPackDir(activity, stickersPack.getIdentifier());
        String link = stickersPack.getTrayImageUri();
        String fileName = "trayimage";
        String type = "trayimage";
        loader = new StickersDownloader(this, activity, fragment,
                ImageUtil.getStickerImgName(directory, fileName),
                link,
                type, router);
        loader.execute();
    }
    private void downloadStickers(final Activity activity, StickerPack2 stickersPack, DialogManager router) {
        // Runs on the UI thread and starts one downloader per sticker, naming each file by its
        // position: 0, 1, 2 and so on.
        activity.runOnUiThread(() -> {
            int index = 0;
            for (Sticker2 sticker : stickersPack.getStickers()) {
                String directory = ImageUtil.getPackDir(activity, stickersPack.getIdentifier());
                String link = sticker.getWebpUri();
                String fileName = String.valueOf(index);
                String type = "stickers";
                loader = new StickersDownloader(this, activity, fragment,
                        ImageUtil.getStickerImgName(directory, fileName),
                        link,
                        type, router);
                loader.execute();
                index++;
            }
        });
    }

    /**
     * The intent is launched only when some activity can handle it. The result comes back to the
     * fragment under GlobalConst.WHATS_APP_INTENT_REQUEST, and launch failures are recorded to
     * Crashlytics instead of being thrown.
     */
    private void sendStickersPackToWhatsApp(StickerPack stickerPack) {
        Intent intent = WhatsAppUtil.buildWhatsAppIntent(stickerPack);
        if (context != null && context.getPackageManager() != null && intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                fragment.startActivityForResult(intent, GlobalConst.WHATS_APP_INTENT_REQUEST);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }
    /**
     * Does nothing when the fragment is detached or has no activity. Otherwise the intent is sent
     * from the callback given to PhUtils.showInterstitialAdWithCallback.
     */
    private void addToWhatsApp(DialogManager router, StickerPack stickerPack, Fragment fragment, boolean isSuccessInterstitialAd) {
        if (fragment != null && fragment.isAdded() && fragment.getActivity() != null) {
            PhUtils.showInterstitialAdWithCallback(fragment.getActivity(), () -> sendStickersPackToWhatsApp(stickerPack));
        }
    }


}
