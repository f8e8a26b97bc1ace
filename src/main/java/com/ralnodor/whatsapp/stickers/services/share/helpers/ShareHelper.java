/*
 * Owns the share sheet: it builds a plain-text intent, creates and shows the bottom-sheet dialog
 * with its target grid and Other button, and dismisses it. It also launches a chosen intent
 * through the system chooser, counts sent postcards and holds a loader flag. ShareServiceImpl
 * hands its dialog and launch work to this interface.
 */
package com.ralnodor.whatsapp.stickers.services.share.helpers;

import android.app.Activity;
import android.content.Intent;

import com.ralnodor.whatsapp.stickers.screens.share.ShareItem;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.ShareServiceCallback;
import com.ralnodor.whatsapp.stickers.services.share.ShareType;

import java.util.List;

import app.model.PostcardMedia;

public interface ShareHelper {

    Intent initShareTxtIntent(String text);

    void dismissShareDialog();

    void initShareDialog(Intent intent, Activity activity, ShareService shareService, PostcardMedia postcardMedia, ShareType shareType, List<ShareItem> list, ShareServiceCallback shareServiceCallback);

    /**
     * Requires a dialog already created by initShareDialog, because the implementation reads the
     * dialog's views directly.
     */
    void setupShareDialog(Activity activity, ShareType shareType, ShareServiceCallback shareServiceCallback);

    void startIntent(Activity activity, Intent intent, String type, ShareType shareType);

    boolean isInProgressShareLoader();

    void setInProgressShareLoader(boolean inProgressShareLoader);

    void iterateSentPostcardOrSticker();
}
