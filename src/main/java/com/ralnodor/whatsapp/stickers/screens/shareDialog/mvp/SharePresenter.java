/*
 * Presenter for the share dialog, which picks the preview uri and runs a banner refresh timer.
 * refreshAd starts a one-minute CountDownTimer only when
 * RC.allowAction("refresh_native_ad_on_share") returns true. Each time the timer finishes, it asks
 * the view to reload the banner at position 0 and starts again, until destroyTimer cancels it.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog.mvp;

import android.net.Uri;
import android.os.CountDownTimer;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialogPresenter;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareView;
import com.ralnodor.whatsapp.stickers.util.RC;

import app.model.PostcardMedia;

public class SharePresenter extends BaseDialogPresenter<ShareView> {
    /**
     * Stays null unless refreshAd started a timer, so destroyTimer does nothing when refresh is
     * off.
     */
    private CountDownTimer countDownTimer;

    public void destroyTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Playable video maps to the gif uri and anything else to the jpg uri.
     */
    public Uri getUriFile(Uri uri, PostcardMedia mediaFile) {
        Uri mediaUri = mediaFile.isPlayableVideo() ?
                mediaFile.getGifUri(false):
                mediaFile.getJpgUri(false);

        // A given uri takes precedence over the one derived from the media file
        return uri == null ? mediaUri : uri;
    }

    public void refreshAd() {
        if (RC.allowAction("refresh_native_ad_on_share")) {
            // Reloads the banner every minute and restarts itself
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onFinish() {
                    // If the view is gone when the timer fires, the reload is skipped, but the
                    // timer still restarts.
                    if (view != null) {
                        view.initBannerAd(0);
                    }
                    start();
                }

                @Override
                public void onTick(long l) {
                }
            }.start();
        }
    }
}
